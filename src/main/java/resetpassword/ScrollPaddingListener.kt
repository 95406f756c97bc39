/*
 * Grows the scroll container's bottom padding toward the keyboard inset minus the reserved height
 * and the navigation bar height, scaled by the animator's 0 to 1 value.
 */
package resetpassword

import android.animation.ValueAnimator

class ScrollPaddingListener(
    private val i: Int,
    private val _height: Int,
    private val fragment: FindPasswordFragment,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Recomputed on every frame, so the navigation bar height is looked up again each time.
        val height = (i - _height - fragment.getNavigationBarHeight(fragment.requireContext())).toFloat()
        val paddingBottom = (animation.animatedValue as Float) * height
        fragment.binding.flScrollViewContainer.run {
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom.toInt())
        }
    }
}
