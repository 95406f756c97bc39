/*
 * Cleans up after a cancelled fade-in from FadeTranslateItemAnimator. It restores full opacity,
 * reports the add as finished, drops the holder from pendingAdditions and signals that all
 * animations are done once nothing is pending.
 */
package itemanimation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.recyclerview.widget.RecyclerView

internal class AddAnimationListener(
    private val viewHolder: RecyclerView.ViewHolder,
    private val itemAnimator: FadeTranslateItemAnimator
) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        viewHolder.itemView.animate().setListener(null)
        viewHolder.itemView.alpha = 1f
        itemAnimator.dispatchAnimationFinished(viewHolder)
        itemAnimator.pendingAdditions.remove(viewHolder)
        itemAnimator.dispatchFinishedIfIdle()
    }
}
