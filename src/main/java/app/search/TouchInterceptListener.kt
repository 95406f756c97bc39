/*
 * Keeps a list from taking horizontal swipes away from its items. It watches gestures without ever
 * claiming them, and sets or clears the disallow-intercept flag depending on swipe direction.
 */
package app.search

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.ui.widgets.SwipeDirectionDetector

class TouchInterceptListener : RecyclerView.SimpleOnItemTouchListener() {

    private val directionDetector = SwipeDirectionDetector()

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent):Boolean {

        when(e.actionMasked){

            // Records the start point that later moves are compared with.
            MotionEvent.ACTION_DOWN -> directionDetector.rememberPosition(e)
            MotionEvent.ACTION_MOVE -> {

                when(directionDetector.detectDirection(e)){
                    SwipeDirectionDetector.ScrollDirection.SCROLL_VERTICAL -> rv.requestDisallowInterceptTouchEvent(false)
                    // For a horizontal swipe, this list and its parents stop intercepting, which
                    // leaves the gesture to the touched child.
                    SwipeDirectionDetector.ScrollDirection.SCROLL_HORIZONTAL -> rv.requestDisallowInterceptTouchEvent(true)
                    else -> {}
                }

            }

            // The gesture is over, so interception is allowed again for the next one.
            MotionEvent.ACTION_UP -> rv.requestDisallowInterceptTouchEvent(false)
            MotionEvent.ACTION_CANCEL -> rv.requestDisallowInterceptTouchEvent(false)
        }


        // Never claims the event, so RecyclerView goes on handling every event normally.
        return false
    }
}
