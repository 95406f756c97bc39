/*
 * Sets a shared flag to true when the animation is cancelled; the repeat listener reads that flag
 * to stop restarting.
 */
package mf

import android.animation.Animator
import kotlin.jvm.internal.Ref

class GarsatorAnimationCancelListener(private val state: Ref.BooleanRef) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) {
        state.element = true
    }

    override fun onAnimationRepeat(animation: Animator) = Unit
}
