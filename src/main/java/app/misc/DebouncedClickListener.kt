/*
 * Forwards a click to delegate unless it comes within intervalMillis of the last accepted one,
 * timed by elapsedRealtime. With a null delegate it only records the time.
 */
package app.misc

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(private val delegate: View.OnClickListener?, private val intervalMillis: Long) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMillis)
            return
        lastClickTime = SystemClock.elapsedRealtime()
        if (delegate != null) delegate.onClick(v)
    }
}
