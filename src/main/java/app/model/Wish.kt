/*
 * Holds a wishlist entry whose Gson annotations map JSON keys such as hi_code onto properties, and
 * parcels it with its nested WishHotel2 data. The hotel info is written inline between the strings
 * and the isChecked flag, so reading must consume it at the same point.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Wishlist entry for a saved hotel.
 */
data class Wish(
    @SerializedName("pk") val pk: Int,
    @SerializedName("hi_code") val hotelCode: String,
    @SerializedName("htl_use_yn") val htlUseYn: String,
    @SerializedName("wish_htl_info") val wishHotelInfo: WishHotel2,
    var isChecked: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        WishHotel2.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pk)
        parcel.writeString(hotelCode)
        parcel.writeString(htlUseYn)
        wishHotelInfo.writeToParcel(parcel, flags)
        // isChecked is the only mutable field. It is written as 1 or 0 and read back as true for
        // any nonzero int.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Wish> {
        override fun createFromParcel(parcel: Parcel): Wish {
            return Wish(parcel)
        }

        override fun newArray(size: Int): Array<Wish?> {
            return arrayOfNulls(size)
        }
    }
}
