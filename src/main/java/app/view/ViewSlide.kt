package app.view

import android.animation.ValueAnimator
import android.view.View
import animation.ExpandHeightListener
import animation.GrowHeightListener
import animation.HideOnEndListener
import animation.ShrinkHeightListener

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
    animateHeight(GrowHeightListener(this, measuredHeight)).apply {
        addListener(ExpandHeightListener(this@slideDown, this@slideDown))
        start()
    }
}

/**
 * Hides the view by shrinking its height to 0; HideOnEndListener makes it GONE at the end.
 */
fun View.slideUp() {
    animateHeight(ShrinkHeightListener(this, height)).apply {
        addListener(HideOnEndListener(this@slideUp))
        start()
    }
}

// The fraction runs from 0 to 1; the listener turns it into the height of each frame.
private fun animateHeight(listener: ValueAnimator.AnimatorUpdateListener): ValueAnimator =
    ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener(listener)
    }
