/*
 * Holds a city entry made of a country code, a place key, a name, an image URL and a hotel count.
 * It is parcelled as four strings and then one int, in declaration order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class RecommendCity (
    val countryCode: String,
    val placeKey: String,
    val name: String,
    val imageUrl: String,
    val hotelCount: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(countryCode)
        writeString(placeKey)
        writeString(name)
        writeString(imageUrl)
        writeInt(hotelCount)
    }

    companion object CREATOR : Parcelable.Creator<RecommendCity> {
        override fun createFromParcel(parcel: Parcel): RecommendCity {
            // Reads follow that same order. The !! calls rely on writeToParcel having written
            // non-null strings, since all four string fields are non-null.
            return RecommendCity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RecommendCity?> {
            return arrayOfNulls(size)
        }
    }
}
