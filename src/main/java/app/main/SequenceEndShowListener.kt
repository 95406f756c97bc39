package app.main

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import com.valrevo.staypia.ui.main.MainActivity
import app.home.tutorial.LoadStateType

/**
 * Listener that reports the touch coach mark state to the view model when the animation sequence ends.
 */
class SequenceEndShowListener(private val activity: MainActivity) : AnimatorListener {
    /**
     * Reports the touch coach as completed at the set's end, which an Animator also calls after a
     * cancel.
     */
    override fun onAnimationEnd(animation: Animator) {
        activity.mainViewModel.completeCoachMark(LoadStateType.TouchCoachShown)
    }

    override fun onAnimationStart(animation: Animator) {
        // No implementation needed
    }

    override fun onAnimationCancel(animation: Animator) {
        // No implementation needed
    }

    override fun onAnimationRepeat(animation: Animator) {
        // No implementation needed
    }
}
