/*
 * Clears the shared cancelled flag whenever the animation starts, so a run that follows an earlier
 * cancel can loop again.
 */
package mf

import android.animation.Animator
import kotlin.jvm.internal.Ref

class GarsatorAnimationStartListener(private val state: Ref.BooleanRef) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        state.element = false
    }

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
