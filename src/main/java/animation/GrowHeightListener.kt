/*
 * Sets the view's height to the given full height scaled by the animator's float value, so 200 at
 * 0.5 gives 100.
 */
package animation

import android.animation.ValueAnimator
import android.view.View

class GrowHeightListener(private val view: View, private val height: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Float
        view.layoutParams.height = (height * value).toInt()
        view.layoutParams = view.layoutParams
    }
}
