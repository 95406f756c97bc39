/*
 * Starts an expand with the collapsed view at zero height and visible, and ends it by letting the
 * wrapping view size to its content.
 */
package animation

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import app.util2.makeVisible

class ExpandHeightListener(private val wrapView: View, private val collapsedView: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        collapsedView.layoutParams.height = 0
        // Reassigning the params makes the view lay out again with the new height.
        collapsedView.layoutParams = collapsedView.layoutParams
        collapsedView.makeVisible()
    }

    override fun onAnimationEnd(animator: Animator) {
        wrapView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        wrapView.layoutParams = wrapView.layoutParams
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
