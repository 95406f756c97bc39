/*
 * Stores one past search, with its place, optional image and hotel, dates and rooms, and can be
 * sent through a Parcel. The effective-date methods replace a past check-in with dates based on
 * today.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

data class SearchHistoryData(
    val id: String,
    val name: String,
    val placeKey: String,
    val placeType: String?,
    val image: String?,
    val checkIn: LocalDate,
    val checkOut: LocalDate,
    val rooms: String,
    val hotelId: String?
) : Parcelable {
    // A check-in date in the past falls back to today, with check-out on the following day.
    fun effectiveCheckIn(): LocalDate = if (checkIn < LocalDate.now()) LocalDate.now() else checkIn
    /**
     * The test is on checkIn, not checkOut. A check-in two days ago gives tomorrow, while a
     * check-in today or later returns checkOut unchanged.
     */
    fun effectiveCheckOut(): LocalDate = if (checkIn < LocalDate.now()) LocalDate.now().plusDays(1) else checkOut

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, i: Int) = out.run {
        writeString(id)
        writeString(name)
        writeString(placeKey)
        writeString(placeType)
        writeString(image)
        // LocalDate is Serializable, so both dates are written as serialized objects and cast back
        // on read.
        writeSerializable(checkIn)
        writeSerializable(checkOut)
        writeString(rooms)
        writeString(hotelId)
    }
    companion object CREATOR : Parcelable.Creator<SearchHistoryData> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // placeType, image and hotelId may be null; the other strings use !! and throw if
            // missing.
            SearchHistoryData(
                readString()!!,
                readString()!!,
                readString()!!,
                readString(),
                readString(),
                readSerializable() as LocalDate,
                readSerializable() as LocalDate,
                readString()!!,
                readString()
            )
        }

        override fun newArray(size: Int): Array<SearchHistoryData?> = arrayOfNulls(size)
    }
}
