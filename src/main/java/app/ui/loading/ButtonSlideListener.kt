/*
 * Raises the button by an animated fraction of a clip distance: the window height less the
 * button's bottom margin and the system navigation bar height. The bar height counts as 0 when
 * that system dimension is not found.
 */
package app.ui.loading

import android.animation.ValueAnimator
import android.content.res.Resources
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.view.LoadingButton

class ButtonSlideListener(val button: LoadingButton, val windowHeight: Int, val resources: Resources) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val screenHeight = windowHeight
        val buttonBottomMargin = resources.getDimension(R.dimen.account_btn_bottom_margin)
        val navigationBarHeightId = button.context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navigationBarHeight = if (navigationBarHeightId > 0) button.context.resources.getDimensionPixelSize(navigationBarHeightId) else 0
        val buttonClipBottom = screenHeight - buttonBottomMargin - navigationBarHeight
        // For example, 900 − 48 − 126 = 726, and a fraction of 0.5 gives a translationY of −363.
        button.translationY = (buttonClipBottom * (animation.animatedValue as Float)) * -1f
    }
}
