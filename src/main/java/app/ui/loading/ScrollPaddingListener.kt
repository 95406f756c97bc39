/*
 * Grows the scroll container's bottom padding with the animated fraction, up to the same clip
 * distance ButtonSlideListener uses. That distance is the window height less the button's bottom
 * margin and the navigation bar height, with the bar counted as 0 when the system dimension is not
 * found.
 */
package app.ui.loading

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.core.view.updatePadding
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.view.LoadingButton

class ScrollPaddingListener(val windowHeight: Int, val button: LoadingButton, private val scrollContainer: ViewGroup) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val screenHeight = windowHeight
        val buttonBottomMargin = button.context.resources.getDimension(R.dimen.account_btn_bottom_margin)
        val navigationBarHeightId = button.context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navigationBarHeight = if (navigationBarHeightId > 0) button.context.resources.getDimensionPixelSize(navigationBarHeightId) else 0
        val buttonClipBottom = screenHeight - buttonBottomMargin - navigationBarHeight

        // For example, a 726 px distance at a fraction of 0.5 gives 363 px of padding, and toInt
        // drops any fractional part.
        scrollContainer.updatePadding(
            bottom = (buttonClipBottom * (animation.animatedValue as Float)).toInt()
        )
    }
}
