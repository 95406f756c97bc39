package yourpage

import android.view.MotionEvent
import android.view.View

/**
 * Set on YourpageFragment's touch area: the area takes every touch, so touches on it do not reach
 * the views beneath.
 */
class YourpageTouchListener private constructor() : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean = true

    companion object {
        @JvmField
        val instance = YourpageTouchListener()
    }
}
