/*
 * Writes each animation frame's value into one alpha slot of the loading indicator, then requests
 * a redraw.
 */
package app.ui.widgets

import android.animation.ValueAnimator
import com.valrevo.staypia.ui.view.LoadingView

class LoadingViewAnimatorListener(
    private val view: LoadingView.LoadingIndicatorView,
    private val index: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Animator values must be Int, and index must fit within alphas.
        view.alphas[index] = animation.animatedValue as Int
        view.postInvalidate()
    }
}
