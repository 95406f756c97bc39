/*
 * Loops an animation by restarting it from its end callback, guarded by a shared flag.
 */
package mf

import android.animation.Animator
import kotlin.jvm.internal.Ref

class GarsatorAnimationRepeatListener(private val state: Ref.BooleanRef) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    // Restarts the sequence after a pause unless it was cancelled
    override fun onAnimationEnd(animation: Animator) {
        // Cancel callbacks fire before onAnimationEnd, so a cancelled run has already set the flag
        // by this point.
        if (state.element) return
        animation.startDelay = 3000
        animation.start()
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
