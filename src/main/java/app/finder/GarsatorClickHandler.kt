/*
 * Handles a garsator click: while the tutorial is incomplete it first emits a PickYourTaste state
 * for that garsator, then always selects it in the finder view model and tracks the click.
 */
package app.finder

import app.model.Garsator
import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.ui.finder.FenmeFenActivity

class GarsatorClickHandler(
    private val activity: FenmeFenActivity
) : (Garsator) -> Unit {
    
    override fun invoke(garsator: Garsator) {
        activity.tutorialViewModel.run {
            if (!tutorialComplete) {
                eventSink.onNext(
                    FenmeFenState.PickYourTaste(garsator)
                )
            }
        }
        
        activity.finderViewModel.selectGarsator(garsator)
        MyTracker.Keytalks.click_finder_garsator(garsator)
    }
}
