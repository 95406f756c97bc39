package app.main

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import com.valrevo.staypia.ui.main.MainActivity
import app.util2.makeGone

/**
 * Listener that hides the coach mark swipe view when the associated animation ends.
 */
class CoachMarkSwipeHideListener(private val activity: MainActivity) : AnimatorListener {
    /**
     * The view becomes gone when the fade-out ends, after a cancel too, so it no longer takes
     * space or touches.
     */
    override fun onAnimationEnd(animation: Animator) {
        activity.binding.tabTrips.root.makeGone()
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
