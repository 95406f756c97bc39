/*
 * Makes the given animator set loop: each time an animation this listener watches ends, the set is
 * started again after a 1000 ms delay.
 */
package app.search_result

import android.animation.Animator
import android.animation.AnimatorSet

class AnimatorLoopListener(val animatorSet: AnimatorSet) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {

        animatorSet.startDelay = 1000
        animatorSet.start()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
