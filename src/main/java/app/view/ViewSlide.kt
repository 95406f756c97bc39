package app.view

import android.animation.ValueAnimator
import android.view.View
import animation.ExpandHeightListener
import animation.HideOnEndListener

/**
 * Shows the view by growing its height from 0 to the height it wants at its parent's width;
 * ExpandHeightListener makes it visible at the start and gives it back WRAP_CONTENT at the end.
 */
fun View.slideDown() {
    val parentWidth = (parent as? View)?.width ?: width
    measure(
        View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    animateHeight(0, measuredHeight).apply {
        addListener(ExpandHeightListener(this@slideDown, this@slideDown))
        start()
    }
}

/**
 * Hides the view by shrinking its height to 0; HideOnEndListener makes it GONE at the end.
 */
fun View.slideUp() {
    animateHeight(height, 0).apply {
        addListener(HideOnEndListener(this@slideUp))
        start()
    }
}

private fun View.animateHeight(from: Int, to: Int): ValueAnimator =
    ValueAnimator.ofInt(from, to).apply {
        addUpdateListener { animator ->
            layoutParams.height = animator.animatedValue as Int
            layoutParams = layoutParams
        }
    }
