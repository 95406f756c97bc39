/*
 * Pushes each received state into the activity's tutorial binding as that binding's view model.
 */
package app.finder

import com.valrevo.staypia.ui.finder.FenmeFenActivity

class FenmeFenLambda(
    private val activity: FenmeFenActivity
) : (FenmeFenState) -> Unit {
    
    override fun invoke(state: FenmeFenState) {
        activity.binding.tutorialBinding.setViewModel(state)
    }
    
}
