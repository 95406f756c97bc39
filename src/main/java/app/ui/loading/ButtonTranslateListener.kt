/*
 * Multiplies the button's current translationY by the animated fraction on each frame, so the
 * reductions compound and a final fraction of 0 ends at zero.
 */
package app.ui.loading

import android.animation.ValueAnimator
import com.valrevo.staypia.ui.view.LoadingButton

class ButtonTranslateListener(val button: LoadingButton) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        button.translationY = button.translationY * (animation.animatedValue as Float)
    }
}
