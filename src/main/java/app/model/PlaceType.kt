package app.model

import androidx.annotation.DrawableRes

/**
 * The kind of place an autocomplete entry names, matched on the API's "type" key. An unmatched
 * key maps to UNKNOWN, which shows no icon.
 */
enum class PlaceType(val key: String, @DrawableRes val icon: Int) {
    UNKNOWN("", 0)
}
