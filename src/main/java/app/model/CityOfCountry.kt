/*
 * Carries a city's place code, name, image URL and hotel list through an Android Parcel. The
 * secondary constructor reads fields back in exactly the order writeToParcel writes them, and
 * CREATOR sends framework unparceling through that constructor.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * City section with its hotels.
 */
data class CityOfCountry(
    val placeCode: String,
    val cityName: String,
    val imageUrl: String,
    val hotels: List<Hotel>
) : Parcelable {
    /**
     * Throws a NullPointerException if any of the three strings was written as null; a stored
     * count of zero yields an empty hotel list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // Hotels are stored as a count followed by each hotel
        parcel.readInt().let { size ->
            ArrayList<Hotel>(size).apply { repeat(size) { add(Hotel.CREATOR.createFromParcel(parcel)) } }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(placeCode)
        parcel.writeString(cityName)
        parcel.writeString(imageUrl)
        // The count tells the constructor how many hotel records follow, so two hotels are written
        // as 2 and then two records.
        parcel.writeInt(hotels.size)
        for (hotel in hotels) {
            hotel.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CityOfCountry> {
        override fun createFromParcel(parcel: Parcel): CityOfCountry {
            return CityOfCountry(parcel)
        }

        override fun newArray(size: Int): Array<CityOfCountry?> {
            return arrayOfNulls(size)
        }
    }
}
