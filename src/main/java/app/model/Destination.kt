/*
 * Destination crosses screens in a Parcel. writeToParcel writes the four strings and then the two
 * coordinates, and createFromParcel reads them back in exactly that order, so the two must change
 * together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The place a hotel search ran for, as returned with the hotel list (see DestinationModel).
 */
data class Destination(
    val id: String,
    val key: String,
    val name: String,
    val fullName: String,
    val latitude: Double,
    val longitude: Double
) : Parcelable {

    /**
     * The write order is the read order below. Moving or adding a field here shifts every later
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(fullName)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Destination> {
        /**
         * Each string read is asserted non-null, which matches the non-null fields written above.
         */
        override fun createFromParcel(parcel: Parcel): Destination = Destination(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble()
        )

        override fun newArray(size: Int): Array<Destination?> = arrayOfNulls(size)
    }
}
