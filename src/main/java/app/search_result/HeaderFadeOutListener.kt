/*
 * Animator listener that makes the close view and both header icons fully transparent as soon as
 * an animation starts. Cancel, end and repeat leave them unchanged.
 */
package app.search_result

import android.animation.Animator
import app.databinding.SearchResultActivityBinding

class HeaderFadeOutListener(
    val binding: SearchResultActivityBinding,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        binding.closeView.alpha = 0f
        binding.firstIcon.alpha = 0f
        binding.secondIcon.alpha = 0f
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {
    }

}
