@file:JvmName("ViewVisibility")

package app.util2

import android.view.View

// The view visibility helpers that screens, binding classes and animation listeners call as
// extensions; the same rules as AppUtils.makeVisible / makeGone.

fun View.makeVisible() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View.makeGone() {
    visibility = View.GONE
}

/** VISIBLE when [visible] holds, GONE otherwise. */
fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
