/*
 * Pairs a raw JSON object with a mutable selection flag. It goes through a Parcel by writing the
 * object as JSON text, which Gson parses back into a JsonObject on read.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonObject

data class Garsator(
    val value: JsonObject,
    var select: Boolean
) : Parcelable {
    enum class GarsatorKind {
        FILTER, META, UNKNOWN;
        companion object {
            /**
             * Maps only the exact strings filter and meta; any other value, including null, gives
             * UNKNOWN.
             */
            fun parse(s: String?) = when (s) {
                "filter" -> FILTER
                "meta" -> META
                else -> UNKNOWN
            }
        }
    }
    /**
     * Prefers the top-level name; otherwise reads the string nested at garsator.garsator.
     */
    fun resolveName() = if (value.has("name")) value.get("name").asString else value.get("garsator").asJsonObject.get("garsator").asString

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.run {
            writeString(value.toString())
            // The flag is stored as a single byte, 1 or 0; on read, any nonzero byte counts as
            // selected.
            writeByte(if (select) 1 else 0)
        }
    }
    companion object CREATOR : Parcelable.Creator<Garsator> {
        override fun createFromParcel(parcel: Parcel): Garsator = parcel.run {
            Garsator(Gson().fromJson(readString(), JsonObject::class.java), readByte() != 0.toByte())
        }
        override fun newArray(size: Int): Array<Garsator?> = arrayOfNulls(size)
    }
}
