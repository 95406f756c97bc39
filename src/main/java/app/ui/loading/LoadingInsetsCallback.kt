/*
 * Runs a fixed 400 ms animation of the button and scroll container each time a window insets
 * animation starts, and picks the opening or closing set from whether the IME is visible at that
 * moment. Opening raises the button, shrinks its margins and corner radius to zero and pads the
 * scroll container. Closing decays the button offset and restores the margins. DISPATCH_MODE_STOP
 * keeps the animation from being dispatched to the button's children.
 */
package app.ui.loading

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.ViewGroup
import com.valrevo.staypia.ui.view.LoadingButton
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import resetpassword.FindPasswordAnimListener

/**
 * Animates the button, its margins and the scroll container whenever onStart runs, and passes
 * bounds and insets through untouched.
 */
class LoadingInsetsCallback(private val button: LoadingButton, private val scrollContainer: ViewGroup) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {

    /**
     * screenHeight is the bottom IME inset from the root window insets, or
     * bounds.upperBound.bottom when no root insets are attached, and the listeners take it as
     * their window height.
     */
    override fun onStart(
        animation: WindowInsetsAnimationCompat,
        bounds: WindowInsetsAnimationCompat.BoundsCompat
    ): WindowInsetsAnimationCompat.BoundsCompat {
        // 8 is the IME insets type
        val systemBars = ViewCompat.getRootWindowInsets(button)?.getInsets(8)
            ?: bounds.upperBound
        // If the lookup on button yields null, the value comes from bounds.upperBound instead.
        val screenHeight = systemBars.bottom
        // Missing root insets count as the keyboard being open, so the opening set runs.
        val isKeyboardOpen = ViewCompat.getRootWindowInsets(button)?.isVisible(WindowInsetsCompat.Type.ime()) ?: true
        if (isKeyboardOpen) {
            AnimatorSet().apply {
                val resources = button.context.resources
                playTogether(
                    listOf(
                        ValueAnimator.ofFloat(0f, 1f).apply {
                            addUpdateListener(ButtonSlideListener(button, screenHeight, resources))
                        },
                        ValueAnimator.ofFloat(1f, 0f).apply {
                            // Phase 0 runs from 1 to 0, shrinking the margins and corner radius to
                            // zero while the button rises.
                            addUpdateListener(MarginAnimationListener(button, resources, 0))
                        }
                    ) + ValueAnimator.ofFloat(0f, 1f).apply {
                        addUpdateListener(ScrollPaddingListener(screenHeight, button, scrollContainer))
                    }
                )
                // Set on the AnimatorSet, this duration applies to all three child animators.
                duration = 400L
                start()
            }
        } else {
            AnimatorSet().apply {
                val resources = button.context.resources
                playTogether(
                    listOf(
                        ValueAnimator.ofFloat(1f, 0f).apply {
                            addUpdateListener(ButtonTranslateListener(button))
                        },
                        ValueAnimator.ofFloat(0f, 1f).apply {
                            // Phase 1 runs from 0 to 1, bringing the margins and corner radius
                            // back to their dimension values.
                            addUpdateListener(MarginAnimationListener(button, resources, 1))
                        }
                    ) + ValueAnimator.ofFloat(0.9f, 0.0f).apply {
                        addUpdateListener(FindPasswordAnimListener(scrollContainer, 2))
                    }
                )
                duration = 400L
                start()
            }
        }
        // Bounds are returned unchanged, so the insets animation itself is not altered.
        return bounds
    }

    override fun onProgress(insets: WindowInsetsCompat, runningAnimations: MutableList<WindowInsetsAnimationCompat>): WindowInsetsCompat {
        // Insets are passed through unchanged; all visual work happens in onStart.
        return insets
    }
}
