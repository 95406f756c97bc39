/*
 * Handles a tap on an area filter by rebuilding the selection on copies of areaList and pushing
 * the result to areas. Tapping the all-area entry selects only it, and tapping any other entry
 * clears the all-area entry and toggles the tapped one.
 */
package zaldelor

import com.valrevo.staypia.ui.garsator_result.ZaldeLorActivity
import app.model.Area

class AreaSelectionHandler(private val activity: ZaldeLorActivity) : (Area) -> Unit {

    override fun invoke(area: Area) {
        activity.viewModel.run {
            val final = activity.viewModel.areas
            // Throws if areaList has no value yet.
            val origin = areaList.value!!.map { it.copy() }

            origin.forEach {
                when {
                    area.code == allArea.code -> {
                        it.select = when {
                            // This return leaves invoke itself, so tapping an already selected
                            // all-area entry emits nothing.
                            it.code == allArea.code && it.select -> return
                            it.code == allArea.code -> true
                            else -> false
                        }
                    }
                    it.code == allArea.code -> {
                        it.select = false
                    }
                    it.code == area.code -> {
                        it.select = !area.select
                    }
                }
            }

            // With 4 entries and 3 selected, count equals 4 - 1, so only the first entry stays
            // selected. An empty list gives 0 against -1 and stays unchanged.
            val count = origin.count { it.select }

            // When all but one entry are selected, only the first entry stays selected
            if (count == origin.size - 1) {
                origin.forEachIndexed { i, a -> a.select = i == 0 }
            }

            final.onNext(origin)
        }
    }
}
