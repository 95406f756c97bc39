/*
 * Writes one animated float per frame, either as the next button's upward slide on the reset
 * screen or as one scale entry of a loading indicator.
 */
package resetpassword

import android.animation.ValueAnimator
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.view.LoadingView

/**
 * [target] is the [FindPasswordFragment] for action 0, otherwise a
 * [LoadingView.LoadingIndicatorView] whose scale at [index] is animated.
 */
class SlideAnimListener(
    private val target: Any,
    private val index: Int,
    private val action: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (action) {
            0 -> {
                val fragment = target as FindPasswordFragment
                // Negated so the button moves up, e.g. index 800, margin 40 and bar 60 at value 1
                // give translationY -700.
                fragment.binding.btnNext.translationY = (animation.animatedValue as Float) *
                        -(index.toFloat() -
                                fragment.resources.getDimension(R.dimen.account_btn_bottom_margin) -
                                fragment.getNavigationBarHeight(fragment.requireActivity()))
            }

            else -> {
                val view = target as LoadingView.LoadingIndicatorView
                val scales = view.scales
                scales[index] = animation.animatedValue as Float
                // postInvalidate can be called from any thread and schedules a redraw with the new
                // scale.
                view.postInvalidate()
            }
        }
    }
}
