package app.finder

import app.model.Garsator
import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.ui.finder.FenmeFenActivity

class GarsatorDeactivateHandler(
    private val activity: FenmeFenActivity
) : (Garsator) -> Unit {
    
    override fun invoke(garsator: Garsator) {
        activity.finderViewModel.run {
            // Deactivation goes through selectGarsator, and the click is tracked before the
            // selection call.
            MyTracker.Keytalks.click_finder_deactivate_selected_garsator(garsator)
            selectGarsator(garsator)
        }
    }
    
}
