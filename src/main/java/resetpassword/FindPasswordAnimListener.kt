/*
 * Applies a float animator value to the password reset layout on each frame. The DEFAULT action
 * scales the next button's side margins and corner radius from their dimension resources. A value
 * of 1 gives the full inset, rounded button, and 0 gives a square button with no margins. BOTTOM
 * and the fallback action multiply a container's current bottom padding, so the shrinking
 * compounds across frames.
 */
package resetpassword

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.valrevo.staypia.R

/**
 * [target] is the [FindPasswordFragment] for [DEFAULT] and [BOTTOM], and the scroll container
 * [ViewGroup] for any other action.
 */
class FindPasswordAnimListener(
    private val target: Any, private val action: Int
) : ValueAnimator.AnimatorUpdateListener {
    companion object {
        const val BOTTOM = 1
        const val DEFAULT = 0
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (action) {
            DEFAULT -> {
                val fragment = target as FindPasswordFragment
                fragment.binding.btnNext.run binding@{
                    val params = layoutParams as ViewGroup.MarginLayoutParams

                    // Both margins use the same dimension, e.g. a value of 0.5 with a 20 px
                    // dimension gives 10 px on each side.
                    params.marginStart = ((animation.animatedValue as Float) *
                                fragment.resources.getDimension(R.dimen.account_btn_horizontal_margin)).toInt()
                    params.marginEnd = ((animation.animatedValue as Float) *
                            fragment.resources.getDimension(R.dimen.account_btn_horizontal_margin)).toInt()
                    // Assigning layoutParams back is what makes the view lay out again with the
                    // new margins.
                    layoutParams = params

                    fragment.binding.btnNext.cornerRadius =
                        ((animation.animatedValue as Float) *
                                fragment.resources.getDimension(R.dimen.account_btn_radius)).toInt()
                }
            }

            BOTTOM -> {
                val fragment = target as FindPasswordFragment
                // Scales the current bottom padding on every frame.
                fragment.binding.flScrollViewContainer.run {
                    // BOTTOM reads the container from the fragment's binding rather than from
                    // target.
                    val bottom = (animation.animatedValue as Float) *
                            fragment.binding.flScrollViewContainer.paddingBottom.toFloat()
                    setPadding(paddingLeft, paddingTop, paddingRight, bottom.toInt())
                }
            }

            else -> {
                (target as ViewGroup).run {
                    // Same scaling as BOTTOM, but on whichever ViewGroup was passed in, so any
                    // scroll container can reuse it.
                    val bottom = (animation.animatedValue as Float) * paddingBottom
                    setPadding(paddingLeft, paddingTop, paddingRight, bottom.toInt())
                }
            }
        }
    }
}
