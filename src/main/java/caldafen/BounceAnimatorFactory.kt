/*
 * Builds an endlessly repeating bounce for the tutorial view's iconFifth, swinging translationY
 * between +2dp and -2dp. The caller must start it, and cancelling it lets TranslateResetListener
 * put the icon back at zero offset.
 */
package caldafen

import android.animation.ObjectAnimator
import com.valrevo.staypia.ui.view.tutorial.keytalks.GarsatorDiscoverYourTasteTutorialView
import com.valrevo.staypia.ui.view.tutorial.keytalks.GarsatorDiscoverYourTasteTutorialView.Companion.binding
import extensions.dpToPx

internal class BounceAnimatorFactory(private val view: GarsatorDiscoverYourTasteTutorialView): () -> ObjectAnimator {
    override fun invoke(): ObjectAnimator {
        val bounce = ObjectAnimator.ofFloat(
            view.binding.iconFifth,
            "translationY",
            dpToPx(2).toFloat(),
            (-dpToPx(2).toFloat())
        ).apply {
            // Each leg lasts one second, so a full down-and-up cycle takes two.
            duration = 1000
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            addListener(TranslateResetListener(view))
        }
        return bounce
    }
}
