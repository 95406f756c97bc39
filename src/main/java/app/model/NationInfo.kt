/*
 * Parcels a hotel's nation and city details and restores them in write order: three strings, the
 * numeric city code, then the city name.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Nation and city of a hotel.
 */
data class NationInfo(
    val hotelId: String,
    val nationCode: String,
    val nationName: String,
    val cityCode: Int,
    val cityName: String
) : Parcelable {
    /**
     * Reading any of the four strings as null throws a NullPointerException, so none may be null
     * when written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hotelId)
        parcel.writeString(nationCode)
        parcel.writeString(nationName)
        parcel.writeInt(cityCode)
        parcel.writeString(cityName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NationInfo> {
        override fun createFromParcel(parcel: Parcel): NationInfo {
            return NationInfo(parcel)
        }

        override fun newArray(size: Int): Array<NationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
