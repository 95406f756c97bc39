/*
 * Hides the view with makeGone once the animation ends; the start, cancel and repeat callbacks do
 * nothing.
 */
package animation

import android.animation.Animator
import android.view.View
import app.util2.makeGone

class HideOnEndListener(private val view: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {
        view.makeGone()
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
