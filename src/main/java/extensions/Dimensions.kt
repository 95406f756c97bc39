@file:JvmName("Dimensions")

package extensions

import android.content.res.Resources

/**
 * Converts dp to whole pixels with the screen density of the device.
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

@JvmName("dpToPxOf")
fun Int.dpToPx(): Int = dpToPx(this)

fun dp(value: Int): Int = dpToPx(value)

val Int.dp: Int
    get() = dpToPx(this)
