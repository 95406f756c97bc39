/*
 * Each helper opens its own editor for one key, so two calls make two separate commits.
 */
package prefs

import android.content.SharedPreferences

/**
 * Single-value writes to SharedPreferences, applied asynchronously.
 */
fun SharedPreferences.putLong(key: String, value: Long) {
    edit().putLong(key, value).apply()
}

fun SharedPreferences.putString(key: String, value: String?) {
    edit().putString(key, value).apply()
}
