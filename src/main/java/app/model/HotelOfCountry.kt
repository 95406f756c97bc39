/*
 * HotelOfCountry groups MainHotel entries under a country name and code, and can be parcelled. The
 * two strings are written first, then the entry count, then each MainHotel inline. The creator
 * reads them back in the same order, and the !! reads throw if either string is missing.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class HotelOfCountry(
    val countryName: String,
    val countryCode: String,
    val data: List<MainHotel>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(countryName)
        parcel.writeString(countryCode)
        parcel.writeInt(data.size)
        data.forEach { it.writeToParcel(parcel, i) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotelOfCountry> {
        override fun createFromParcel(parcel: Parcel): HotelOfCountry {
            return HotelOfCountry(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<MainHotel>(count).apply {
                        for (i in 0 until count) add(MainHotel.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(i: Int): Array<HotelOfCountry?> {
            return arrayOfNulls(i)
        }
    }

}
