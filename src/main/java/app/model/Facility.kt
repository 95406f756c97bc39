package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One "other features" filter option (a hotel facility), shaped like [PropertyType]: the number
 * of hotels that have it, its id, its display name and whether the user selected it.
 */
data class Facility(

    @SerializedName("hotelCount")
    val hotelCount: Int,

    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    var isSelected: Boolean

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(hotelCount)
        writeInt(id)
        writeString(name)
        writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Facility> {
        override fun createFromParcel(parcel: Parcel): Facility = Facility(
            parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<Facility?> = arrayOfNulls(size)
    }
}
