/*
 * Handles a tap on a garsator by logging it and then pushing a rebuilt selection list to
 * selectedKeytalks.
 */
package zaldelor

import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.ui.garsator_result.ZaldeLorActivity
import app.model.Garsator

class GarsatorClickHandler(private val activity: ZaldeLorActivity) : (Garsator) -> Unit {

    override fun invoke(garsator: Garsator) {

        MyTracker.ZaldeLor.click_garsator(garsator)

        activity.viewModel.run {
            val final = activity.viewModel.selectedKeytalks
            // Throws if selectedGarsatorList has no value. Changes go to the objects returned by
            // copy(), not back into selectedGarsatorList.
            val origin = selectedGarsatorList.value!!.map { it.copy() }

            origin.forEach {
                // Every entry with a matching name is set from the clicked garsator's state.
                if (it.resolveName() == garsator.resolveName()) {
                    // Based on the tapped object's select state, not the copy's.
                    it.select = !garsator.select
                }
            }
            final.onNext(origin)
        }
    }
}
