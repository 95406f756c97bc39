package caldafen

import android.animation.Animator
import com.valrevo.staypia.ui.view.tutorial.keytalks.GarsatorDiscoverYourTasteTutorialView
import com.valrevo.staypia.ui.view.tutorial.keytalks.GarsatorDiscoverYourTasteTutorialView.Companion.binding

internal class TranslateResetListener(private val view:GarsatorDiscoverYourTasteTutorialView) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
        // Only cancel is handled. It resets iconFifth's vertical offset, so translationY returns
        // to its resting position.
        view.binding.iconFifth.translationY = 0f
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }
}
