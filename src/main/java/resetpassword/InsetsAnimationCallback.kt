/*
 * Reacts to the keyboard's insets animation by starting the fragment's animators once, at the
 * animation's start, instead of following it frame by frame. onStart reads the button's root
 * window insets. If the keyboard is visible it plays the show animations with the keyboard's
 * bottom inset, otherwise the hide animations. Both paths check isButtonVisible: when true the
 * button animators run together with the padding animator, otherwise only the padding animator
 * runs, each over 400 ms. onProgress returns the insets unchanged.
 */
package resetpassword

import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat
import android.animation.AnimatorSet

@Suppress("WeakerAccess")
class InsetsAnimationCallback(private val fragment: FindPasswordFragment) :
    WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {

    override fun onStart(
        animation: WindowInsetsAnimationCompat,
        bounds: WindowInsetsAnimationCompat.BoundsCompat
    ): WindowInsetsAnimationCompat.BoundsCompat {
        ViewCompat.getRootWindowInsets(fragment.binding.btnNext)?.run {
            val visible = isVisible(WindowInsetsCompat.Type.ime())
            val zeroY = ViewCompat.getRootWindowInsets(fragment.binding.btnNext)
                ?.getInsets(WindowInsetsCompat.Type.ime()) ?: bounds.upperBound
            val endY: Int = zeroY.bottom
            if (visible) {
                keyboardShowAnimate(endY)
            } else {
                keyboardHideAnimate()
            }
        }
        return bounds
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat = insets

    /**
     * Three animators, the two from ShowAnimate plus the padding one, so playTogether gives them
     * one shared duration.
     */
    private fun ShowAnimate(i: Int) = fragment.ShowAnimate(i) + fragment.ScrollPaddingAnimate(i)

    private fun keyboardShowAnimate(i: Int) {
        if (fragment.viewModel.isButtonVisible.value == true) {
            AnimatorSet().run {
                playTogether(ShowAnimate(i))
                duration = 400
                start()
            }
        } else {
            fragment.ScrollPaddingAnimate(i).run {
                duration = 400
                start()
            }
        }
    }

    private fun HideAnimate() = fragment.HideAnimate() + fragment.ExpandAnimate()

    private fun keyboardHideAnimate() {
        if (fragment.viewModel.isButtonVisible.value == true) {
            AnimatorSet().run {
                playTogether(HideAnimate())
                duration = 400
                start()
            }
        } else {
            fragment.ExpandAnimate().run {
                duration = 400
                start()
            }
        }
    }
}
