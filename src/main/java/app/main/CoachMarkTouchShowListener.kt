package app.main

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import com.valrevo.staypia.ui.main.MainActivity
import app.util2.makeVisible

/**
 * Listener that makes the coach mark touch view visible when the associated animation starts.
 */
class CoachMarkTouchShowListener(private val activity: MainActivity) : AnimatorListener {
    /**
     * The view is made visible when the fade-in starts, so its alpha rise from zero is actually
     * seen.
     */
    override fun onAnimationStart(animation: Animator) {
        activity.binding.tabWishlist.root.makeVisible()
    }

    override fun onAnimationEnd(animation: Animator) {
        // No implementation needed
    }

    override fun onAnimationCancel(animation: Animator) {
        // No implementation needed
    }

    override fun onAnimationRepeat(animation: Animator) {
        // No implementation needed
    }
}
