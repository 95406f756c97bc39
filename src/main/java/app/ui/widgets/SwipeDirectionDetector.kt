package app.ui.widgets

import android.view.MotionEvent
import kotlin.math.atan2

class SwipeDirectionDetector {

    enum class ScrollDirection {
        SCROLL_VERTICAL,
        SCROLL_HORIZONTAL
    }

    private var lastX = 0.0
    private var lastY = 0.0

    /**
     * Returns the direction of the movement since the last remembered position and remembers
     * the position of [ev].
     */
    fun detectDirection(ev: MotionEvent): ScrollDirection {
        val curX: Float = ev.rawX
        val curY: Float = ev.rawY
        val lastDirectionVertical = Math.abs(curY - lastY)
        val lastDirectionHorizontal = Math.abs(curX - lastX)

        // Get the angle of the current direction
        var angle = atan2(lastDirectionVertical, lastDirectionHorizontal) * 180 / Math.PI
        // Stored after measuring, so each call compares against the previous event only.
        lastX = curX.toDouble()
        lastY = curY.toDouble()

       // Angles under 30 degrees count as horizontal; dx 10, dy 5 gives about 26.6.
       if ((0 < angle || lastDirectionHorizontal > 0) && 30 > angle) {
           return ScrollDirection.SCROLL_HORIZONTAL
        } else if(150 < angle && 180 > angle) {
            return ScrollDirection.SCROLL_HORIZONTAL
        } else {
           return ScrollDirection.SCROLL_VERTICAL
        }
    }

    /**
     * Sets the reference point without classifying; before any call it is 0,0.
     */
    fun rememberPosition(ev: MotionEvent) {
        lastX = ev.rawX.toDouble()
        lastY = ev.rawY.toDouble()
    }
}
