/*
 * Holds one rate with an optional Provider, two float amounts, a flag and two strings. The
 * provider is parcelled behind a presence marker, so a null provider survives the round trip.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Rate(
    val provider: Provider?,
    val totalRate: Float,
    val discountRate: Float,
    val isStaypia: Boolean,
    val bookUri: String,
    val roomName: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // A marker of 0 means no provider data follows, and 1 means the provider's own fields come
        // next. For example, a null provider writes just 0 before totalRate.
        if (provider == null) {
            writeInt(0)
        } else {
            writeInt(1)
            provider.writeToParcel(out, flags)
        }
        writeFloat(totalRate)
        writeFloat(discountRate)
        writeInt(if (isStaypia) 1 else 0)
        writeString(bookUri)
        writeString(roomName)
    }

    companion object CREATOR : Parcelable.Creator<Rate> {
        override fun createFromParcel(parcel: Parcel): Rate {
            return Rate(
                if (parcel.readInt() != 0) {
                    Provider.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Rate?> {
            return arrayOfNulls(size)
        }
    }
}
