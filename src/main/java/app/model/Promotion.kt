package app.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

/**
 * The launch promotion from the config (kr_open_promotion_event): shown from startDate to endDate,
 * both inclusive; url is the page the "see more" button opens.
 */
data class Promotion(@JvmField val startDate: LocalDate, @JvmField val endDate: LocalDate, @JvmField val url: String) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(startDate.toString())
        out.writeString(endDate.toString())
        out.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<Promotion> {
        override fun createFromParcel(parcel: Parcel) = Promotion(
            LocalDate.parse(parcel.readString()!!), LocalDate.parse(parcel.readString()!!), parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Promotion?> = arrayOfNulls(size)
    }
}
