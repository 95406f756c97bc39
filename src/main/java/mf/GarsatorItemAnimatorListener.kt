/*
 * When one item's flip is cancelled, puts its view back upright and fully opaque instead of
 * leaving it mid-rotation or faded.
 */
package mf

import android.animation.Animator

class GarsatorItemAnimatorListener(private val holder: GarsatorItemViewHolder) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) {
        holder.binding.garsatorView.apply {
            rotationX = 0f
            alpha = 1f
        }
    }

    override fun onAnimationRepeat(animation: Animator) = Unit
}
