/*
 * Animates RecyclerView items as soon as each request arrives. Additions fade in and moves slide
 * vertically from their old Y, both over 300 ms, while removals and changes finish at once.
 * Holders in flight sit in pendingAdditions or pendingMoves. A holder leaves its list through the
 * end action or, on cancel, through its listener, and both paths call dispatchFinishedIfIdle,
 * which reports completion only when both lists are empty.
 */
package itemanimation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

class FadeTranslateItemAnimator: SimpleItemAnimator() {
    /**
     * Both lists are read by isRunning and are also emptied from the cancel listeners, which is
     * why they are public.
     */
    val pendingAdditions = ArrayList<RecyclerView.ViewHolder>()
    val pendingMoves = ArrayList<RecyclerView.ViewHolder>()

    override fun animateMove(
        holder: RecyclerView.ViewHolder,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        // 애니메이션 초기화
        pendingMoves.add(holder)
        // Layout has already placed the view at toY, so offsetting by fromY - toY draws it at its
        // old spot. For fromY 500 and toY 300, it starts 200px lower and slides up to 0.
        // Horizontal change is ignored.
        holder.itemView.translationY = (fromY - toY).toFloat()
        holder.itemView.animate()
            .translationY(0f)
            .setDuration(300)
            .withStartAction { dispatchMoveStarting(holder) }
            .withEndAction {
                // Runs only on normal completion. A cancel goes through MoveAnimatorListener
                // instead, so the holder leaves pendingMoves once.
                dispatchMoveFinished(holder)
                pendingMoves.remove(holder)
                dispatchFinishedIfIdle()
            }
            .setListener(MoveAnimatorListener(holder,this))
            .start()
        return true
    }

    /**
     * Removals are not animated. Returning false tells SimpleItemAnimator that nothing is queued,
     * and the holder is reported finished immediately.
     */
    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        dispatchAnimationFinished(holder)
        dispatchFinishedIfIdle()
        return false
    }

    override fun isRunning(): Boolean {
        return pendingAdditions.isNotEmpty() || pendingMoves.isNotEmpty()
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        item.itemView.animate().cancel()
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int
    ): Boolean {
        dispatchAnimationFinished(oldHolder)
        dispatchAnimationFinished(newHolder)
        dispatchFinishedIfIdle()
        return false
    }

    /**
     * Empty because animateAdd and animateMove start their animations when called rather than
     * queueing them.
     */
    override fun runPendingAnimations() {
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        holder.itemView.alpha = 0f

        pendingAdditions.add(holder)

        holder.itemView.animate()
            .alpha(1f)
            .setDuration(300)
            .withStartAction { dispatchAddStarting(holder) }
            .withEndAction {
                dispatchAddFinished(holder)
                pendingAdditions.remove(holder)
                dispatchFinishedIfIdle()
            }
            .setListener(AddAnimationListener(holder,this))
            .start()
        return true
    }

    override fun endAnimations() {
        cancelAnimations(pendingAdditions)
        cancelAnimations(pendingMoves)
    }

    fun cancelAnimations(list: List<RecyclerView.ViewHolder>) {
        // Iterates a copy because each cancel runs a listener that removes the holder from the
        // very list being walked.
        list.toList().forEach {
            it.itemView.animate().cancel()
        }
    }

    fun dispatchFinishedIfIdle() {
        if (!isRunning()) {
            dispatchAnimationsFinished()
        }
    }

    class MoveAnimatorListener(
        private val viewHolder: RecyclerView.ViewHolder,
        private val itemAnimator: FadeTranslateItemAnimator
    ) : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            viewHolder.itemView.animate().setListener(null)
            viewHolder.itemView.translationX = 0f
            viewHolder.itemView.translationY = 0f
            itemAnimator.dispatchAnimationFinished(viewHolder)
            itemAnimator.pendingMoves.remove(viewHolder)
            itemAnimator.dispatchFinishedIfIdle()
        }
    }
}
