/*
 * A tutorial overlay that runs a swipe-left animation only while it is visible. Its binding and
 * animator are each created lazily by a factory given this view, so neither exists until first
 * used. The companion extension lets other code reach the private binding.
 */
package com.valrevo.staypia.ui.view.tutorial.bucket_list

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import bucketlisttutorial.SwipeLeftAnimatorFactory
import bucketlisttutorial.SwipeLeftBindingFactory
import app.databinding.ImageOnlyBinding2

class BucketListSwipeLeftTutorialView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private val binding by lazy(SwipeLeftBindingFactory(context, this))
    private val swipeLeftAnimator by lazy(SwipeLeftAnimatorFactory(this))

    // Overriding performClick keeps it paired with the custom onTouchEvent below, which calls the
    // superclass version on ACTION_UP.
    override fun performClick(): Boolean {
        return super.performClick()
    }

    // Only the up event that ends a gesture calls performClick, so a click listener runs
    // once per gesture.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.actionMasked == MotionEvent.ACTION_UP) super.performClick()
        return true
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // The first visibility change creates the animator through the lazy delegate, even when
        // that change cancels it.
        if (visibility == VISIBLE) swipeLeftAnimator.start()
        else swipeLeftAnimator.cancel()
    }

    companion object {
        /**
         * Inside the getter, `binding` resolves to the private member, because a member takes
         * precedence over an extension with the same name.
         */
        val BucketListSwipeLeftTutorialView.binding: ImageOnlyBinding2
            get() = binding
    }
}
