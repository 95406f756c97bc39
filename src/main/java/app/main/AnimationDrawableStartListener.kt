package app.main

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.graphics.drawable.AnimationDrawable

/**
 * Listener that starts an AnimationDrawable upon completing the associated animation.
 */
class AnimationDrawableStartListener(
    private val drawable: AnimationDrawable
) : AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // No implementation needed
    }

    /**
     * Frames start only after the attached animator ends; an end callback also follows a cancel,
     * so frames start then too.
     */
    override fun onAnimationEnd(animation: Animator) {
        drawable.start()
    }

    override fun onAnimationCancel(animation: Animator) {
        // No implementation needed
    }

    override fun onAnimationRepeat(animation: Animator) {
        // No implementation needed
    }
}
