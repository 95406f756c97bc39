package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One guest of a reservation: the room they stay in, their name, gender and nationality (code
 * and description). Mapped from PaxInfoModel and shown in the guest information dialog.
 */
data class PaxInfo(
    @JvmField val roomNumber: Int,
    @JvmField val firstName: String,
    @JvmField val lastName: String,
    @JvmField val gender: String,
    @JvmField val nationalityCode: String,
    @JvmField val nationality: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(roomNumber)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(gender)
        out.writeString(nationalityCode)
        out.writeString(nationality)
    }

    companion object CREATOR : Parcelable.Creator<PaxInfo> {
        override fun createFromParcel(parcel: Parcel): PaxInfo = PaxInfo(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PaxInfo?> = arrayOfNulls(size)
    }
}
