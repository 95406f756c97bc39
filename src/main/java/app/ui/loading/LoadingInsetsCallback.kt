package app.ui.loading

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.ViewGroup
import com.valrevo.staypia.ui.view.LoadingButton
import n0.b0_2
import n0.m0_2
import n0.n0_2
import resetpassword.FindPasswordAnimListener

/**
 * Animates the button, its margins and the scroll container whenever callback b runs, and passes
 * bounds and insets through untouched.
 */
class LoadingInsetsCallback(private val button: LoadingButton, private val scrollContainer: ViewGroup) : m0_2.b_2() {

    override fun b(
        animation: m0_2,
        bounds: m0_2.a_2
    ): m0_2.a_2 {
        // 8 is the IME insets type
        val systemBars = b0_2.j_2.a(button)?.c(8)
            ?: bounds.b
        // If the lookup on button yields null, the value comes from bounds.b instead.
        val screenHeight = systemBars.d
        // When no value is available, the keyboard is treated as open.
        val isKeyboardOpen = b0_2.j_2.a(button)?.j() ?: true
        // Open: slide the button up, shrink margins and corners to zero, and pad the container.
        // Closed: decay the offset to zero and restore full margins.
        if (isKeyboardOpen) {
            AnimatorSet().apply {
                val resources = button.context.resources
                playTogether(
                    listOf(
                        ValueAnimator.ofFloat(0f, 1f).apply {
                            addUpdateListener(ButtonSlideListener(button, screenHeight, resources))
                        },
                        ValueAnimator.ofFloat(1f, 0f).apply {
                            addUpdateListener(MarginAnimationListener(button, resources, 0))
                        }
                    ) + ValueAnimator.ofFloat(0f, 1f).apply {
                        addUpdateListener(ScrollPaddingListener(screenHeight, button, scrollContainer))
                    }
                )
                // Both branches last 400 ms. Each call starts a fresh AnimatorSet, and earlier
                // sets are not cancelled here.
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
        // bounds is returned as received, so the animation bounds are not altered.
        return bounds
    }

    override fun a(insets: n0_2, runningAnimations: MutableList<m0_2>): n0_2 {
        // Insets are passed through unchanged; all visual work happens in b.
        return insets
    }
}
