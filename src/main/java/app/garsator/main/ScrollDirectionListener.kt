package app.garsator.main

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.ui.widgets.SwipeDirectionDetector

/**
 * Keeps horizontal drags inside the list by stopping its parents from intercepting them, while
 * vertical drags may still be taken by a parent.
 */
class ScrollDirectionListener : RecyclerView.SimpleOnItemTouchListener() {

    private val gestureTracker = SwipeDirectionDetector()

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // detectDirection measures movement from the point stored here.
                gestureTracker.rememberPosition(e)
            }

            MotionEvent.ACTION_MOVE -> {
                // 1. 스와이프 방향 감지
                val scrollDirection = gestureTracker.detectDirection(e)
                when (scrollDirection) {
                    SwipeDirectionDetector.ScrollDirection.SCROLL_HORIZONTAL -> {
                        rv.requestDisallowInterceptTouchEvent(true) // 부모가 터치를 가로채지 못하게 함
                    }

                    SwipeDirectionDetector.ScrollDirection.SCROLL_VERTICAL -> {
                        rv.requestDisallowInterceptTouchEvent(false) // 부모가 터치를 가로챌 수 있게 함
                    }

                    else -> {}
                }
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // 2. 터치 종료 시 부모의 가로채기를 다시 허용
                rv.requestDisallowInterceptTouchEvent(false) // 부모가 터치를 가로챌 수 있게 함
            }
        }
        // Always false: it only observes, so the list and its children still receive the gesture.
        return false
    }
}
