/*
 * Eases the next button's vertical offset back to zero while the keyboard hides; each frame
 * multiplies the offset already applied, so a final value of 0 settles it at 0.
 */
package resetpassword

import android.animation.ValueAnimator

class ButtonTranslationListener(
    private val fragment: FindPasswordFragment
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Scales the current translation on every frame.
        val toCenter: Float = fragment.binding.btnNext.translationY * (animation.animatedValue as Float)
        fragment.binding.btnNext.translationY = toCenter
    }
}
