/*
 * Scales the button's start and end margins and its corner radius by an animated fraction and
 * reads the dimensions again on each frame. phase only picks how the scaling rounds, and every
 * phase other than 0 takes the second branch.
 */
package app.ui.loading

import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.view.LoadingButton

class MarginAnimationListener(val button: LoadingButton, val resources: Resources, val phase: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Phase 0 truncates each dimension to whole pixels before scaling. For example, 20.9 px at
        // 0.99 gives 20 × 0.99 = 19.8, so 19, where the other branch gives 20.691, so 20.
        if (phase == 0) {
            with(button) {
                // updateLayoutParams casts the button's layout params to MarginLayoutParams and
                // reassigns them, so the parent must supply margin params.
                this.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = ((this@MarginAnimationListener.resources.getDimension(R.dimen.account_btn_horizontal_margin)).toInt() * (animation.animatedValue as Float)).toInt()
                    marginEnd = ((this@MarginAnimationListener.resources.getDimension(R.dimen.account_btn_horizontal_margin)).toInt() * (animation.animatedValue as Float)).toInt()
                }
                setCornerRadius(((this@MarginAnimationListener.resources.getDimension(R.dimen.account_btn_radius)).toInt() * (animation.animatedValue as Float)).toInt())
            }
        } else {
            with(button) {
                this.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart =
                        ((this@MarginAnimationListener.resources.getDimension(R.dimen.account_btn_horizontal_margin)) * (animation.animatedValue as Float)).toInt()
                    marginEnd =
                        ((this@MarginAnimationListener.resources.getDimension(R.dimen.account_btn_horizontal_margin)) * (animation.animatedValue as Float)).toInt()
                }
                setCornerRadius(((this@MarginAnimationListener.resources.getDimension(R.dimen.account_btn_radius)) * (animation.animatedValue as Float)).toInt())
            }
        }
    }
}
