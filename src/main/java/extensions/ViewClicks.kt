package extensions

import android.view.View

/**
 * Disables the view for a moment after a click, so a quick second tap does not run the click's
 * action twice.
 */
fun View.preventDoubleClick(delayMillis: Long = 1000L) {
    isEnabled = false
    postDelayed({ isEnabled = true }, delayMillis)
}
