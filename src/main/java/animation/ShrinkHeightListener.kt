/*
 * Shrinks the view from its full height toward zero as the animator's float value rises, so 200 at
 * 0.25 gives 150.
 */
package animation

import android.animation.ValueAnimator
import android.view.View

class ShrinkHeightListener(private val view: View, private val height: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Float
        view.layoutParams.height = (height - value * height).toInt()
        view.layoutParams = view.layoutParams
    }
}
