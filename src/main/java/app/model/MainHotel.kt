/*
 * Parcels a hotel summary, covering identity strings, place, images, optional ratings, wishlist
 * flag and currency, and restores it field by field in the same order. Optional numbers carry a
 * presence flag before the value, and the currency travels as its enum constant name. The
 * companion's withWishFlag builds a copy that differs only in the wishlist flag.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Hotel summary with its place, images, ratings and wishlist flag.
 */
data class MainHotel(
    val id: String,
    val key: String,
    val name: String,
    val address: String?,
    val place: Place,
    val images: List<Image>,
    val starRating: Int?,
    val guestRating: Float?,
    val numberOfReviews: Int?,
    val profileUrl: String,
    val isWishHotel: Boolean,
    val placeFullName: String,
    val currency: CurrencyCode,
) : Parcelable {
    /**
     * Every read must mirror writeToParcel in order. Address is the only string that may come back
     * null; each other string throws a NullPointerException on null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        Place.CREATOR.createFromParcel(parcel),
        // Images are stored as a count followed by each image
        parcel.readInt().let { size ->
            ArrayList<Image>(size).apply { repeat(size) { add(Image.CREATOR.createFromParcel(parcel)) } }
        },
        // Nullable numbers are stored as a presence flag followed by the value
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        CurrencyCode.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(address)
        place.writeToParcel(parcel, flags)
        parcel.writeInt(images.size)
        for (image in images) {
            image.writeToParcel(parcel, flags)
        }
        // Flag 0 means null, and flag 1 is followed by the value. A star rating of 4 is written as
        // 1 then 4, while a missing rating is a single 0.
        if (starRating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(starRating)
        }
        if (guestRating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(guestRating)
        }
        if (numberOfReviews == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numberOfReviews)
        }
        parcel.writeString(profileUrl)
        // The constructor reads any nonzero int back as true.
        parcel.writeInt(if (isWishHotel) 1 else 0)
        parcel.writeString(placeFullName)
        // Stored by constant name, so CurrencyCode.valueOf in the constructor throws
        // IllegalArgumentException if the name matches no constant.
        parcel.writeString(currency.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MainHotel> {
        override fun createFromParcel(parcel: Parcel): MainHotel = MainHotel(parcel)
        override fun newArray(size: Int): Array<MainHotel?> = arrayOfNulls(size)

        /** Returns a copy of [hotel] with a different wishlist flag. */
        fun withWishFlag(hotel: MainHotel, isWishHotel: Boolean): MainHotel = MainHotel(
            hotel.id,
            hotel.key,
            hotel.name,
            hotel.address,
            hotel.place,
            hotel.images,
            hotel.starRating,
            hotel.guestRating,
            hotel.numberOfReviews,
            hotel.profileUrl,
            isWishHotel,
            hotel.placeFullName,
            hotel.currency,
        )
    }
}
