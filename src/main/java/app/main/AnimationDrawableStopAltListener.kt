package app.main

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.graphics.drawable.AnimationDrawable

/**
 * Alternative listener that stops an AnimationDrawable when the associated animation starts.
 */
class AnimationDrawableStopAltListener(
    private val drawable: AnimationDrawable
) : AnimatorListener {
    /**
     * Stopping at the fade-out's start holds the current frame while the view fades away.
     */
    override fun onAnimationStart(animation: Animator) {
        drawable.stop()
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
