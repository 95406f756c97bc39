/*
 * Behaves like NestedScrollView, except that gestures its detector reports as horizontal are left
 * to its children.
 */
package com.valrevo.staypia.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import app.ui.widgets.SwipeDirectionDetector

class StaypiaNestedScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs, 0) {

    private val touchTracker = SwipeDirectionDetector()

    /**
     * ACTION_DOWN records the start position. On ACTION_MOVE, a horizontal result from the
     * detector returns false so children keep the gesture. Every other case uses the parent's
     * default intercept decision.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        var intercepted = true
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchTracker.rememberPosition(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                val direction = touchTracker.detectDirection(ev)
                if (direction == SwipeDirectionDetector.ScrollDirection.SCROLL_HORIZONTAL) {
                    intercepted = false
                }
            }
        }
        return if (intercepted) super.onInterceptTouchEvent(ev) else false
    }
}
