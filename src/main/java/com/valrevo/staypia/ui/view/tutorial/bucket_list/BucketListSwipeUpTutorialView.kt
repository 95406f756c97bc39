/*
 * A tutorial overlay that blocks every touch and plays a swipe-up animation while it is visible.
 * The binding and animator are created lazily by factories given this view.
 */
package com.valrevo.staypia.ui.view.tutorial.bucket_list

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import bucketlisttutorial.SwipeUpAnimatorFactory
import bucketlisttutorial.SwipeUpBindingFactory
import app.databinding.ImageViewBinding

class BucketListSwipeUpTutorialView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private val binding by lazy(SwipeUpBindingFactory(context, this))
    private val swipeUpAnimator by lazy(SwipeUpAnimatorFactory(this))

    // Consuming all events keeps the list behind the overlay from scrolling while the hint is
    // shown.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // VISIBLE starts the animator; INVISIBLE or GONE cancels it.
        if (visibility == VISIBLE) swipeUpAnimator.start()
        else swipeUpAnimator.cancel()
    }

    companion object {
        /**
         * The getter reads the private member, since a member shadows an extension with the same
         * name.
         */
        val BucketListSwipeUpTutorialView.binding: ImageViewBinding
            get() = binding
    }
}
