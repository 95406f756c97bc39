/*
 * Hotel is a data model for one hotel that Android can parcel field by field, so it can travel
 * between app components. writeToParcel writes every field in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order. Nested Place, Image and Rate
 * values are written inline through their own writers and read back through their own creators.
 * Lists are written with their size first. Any change to the field order must be made in both
 * methods at once.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Hotel(
    @JvmField val id: String,
    val key: String,
    val name: String,
    val place: Place,
    val address: String?,
    val images: List<Image>,
    val reviewQuotes: List<String>,
    val rates: List<Rate>,
    val starRating: Int,
    val guestRating: Float,
    val latitude: Double,
    val longitude: Double,
    val profileUrl: String,
    val placeFullName: String,
    val currency: CurrencyCode,
    @JvmField var isWishHotel: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(key)
            writeString(name)
            // Place is written inline with no null marker, so place must be non-null; the reader
            // calls Place.createFromParcel at this same position.
            place.writeToParcel(parcel, flags)
            writeString(address)
            // The size comes first so the reader knows how many Image records follow. For example,
            // two images write 2 and then two Image records.
            writeInt(images.size)
            images.forEach { it.writeToParcel(parcel, flags) }
            writeStringList(reviewQuotes)
            writeInt(rates.size)
            rates.forEach { it.writeToParcel(parcel, flags) }
            writeInt(starRating)
            writeFloat(guestRating)
            writeDouble(latitude)
            writeDouble(longitude)
            writeString(profileUrl)
            writeString(placeFullName)
            // The enum is stored by its name, so renaming a CurrencyCode constant breaks parcels
            // written before the rename; valueOf throws on a name it does not know.
            writeString(currency.name)
            // The Boolean is stored as an Int: 1 for true and 0 for false. The reader treats any
            // non-zero value as true.
            writeInt(if (isWishHotel) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Hotel> {
        override fun createFromParcel(parcel: Parcel): Hotel {
            // The reads mirror writeToParcel exactly. Every non-null String uses !!, so a missing
            // value throws, while address is read as nullable.
            return Hotel(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                Place.createFromParcel(parcel), parcel.readString(),
                parcel.readInt().let { count ->
                    ArrayList<Image>(count).apply {
                        for (i in 0 until count) add(Image.createFromParcel(parcel))
                    }
                }, parcel.createStringArrayList()!!,
                parcel.readInt().let { count ->
                    ArrayList<Rate>(count).apply {
                        for (i in 0 until count) add(Rate.createFromParcel(parcel))
                    }
                }, parcel.readInt(), parcel.readFloat(),
                parcel.readDouble(), parcel.readDouble(), parcel.readString()!!,
                parcel.readString()!!, CurrencyCode.valueOf(parcel.readString()!!), parcel.readInt() != 0
            )
        }

        override fun newArray(i: Int): Array<Hotel?> {
            return arrayOfNulls(i)
        }

    }
}
