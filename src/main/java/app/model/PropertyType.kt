/*
 * Holds one property type option with a count, an id, a name and a selection flag. It parcels
 * these four fields in a fixed order, and createFromParcel reads them back in that order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PropertyType(

    @SerializedName("hotelCount")
    val hotelCount: Int,

    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    var isSelected: Boolean

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(hotelCount)
        writeInt(id)
        writeString(name)
        // The Boolean is written as an int, and the reader treats any nonzero value as true.
        writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PropertyType> {
        override fun createFromParcel(parcel: Parcel): PropertyType {
            // Kotlin evaluates arguments left to right, so these reads follow the write order.
            return PropertyType(
                parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PropertyType?> {
            return arrayOfNulls(size)
        }
    }


}
