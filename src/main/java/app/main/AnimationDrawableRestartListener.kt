package app.main

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.graphics.drawable.AnimationDrawable

/**
 * Listener that starts an AnimationDrawable after an animation ends.
 */
class AnimationDrawableRestartListener(
    private val drawable: AnimationDrawable
) : AnimatorListener {
    /**
     * Frames start once the fade-in ends, after a cancel too, so they play on a view already fully
     * shown.
     */
    override fun onAnimationEnd(animation: Animator) {
        drawable.start()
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
