/*
 * Parcelable key/value rating pair with a mutable selected flag; the data class's generated equals
 * and hashCode include selected.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StarRating(
    @SerializedName("key")
    val key: Int,
    @SerializedName("value")
    val value: Int,
    var selected: Boolean,
) : Parcelable {

    override fun toString(): String {
        return "StarRating(key=${key}, value=${value}, isSelected=${selected})"
    }
}
