/*
 * Describes one place returned by a search, with its counts, searchability and place type, and
 * moves it through a Parcel. Write and read must list the eleven fields in the same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class SearchResultData(
    val countryCode: String,
    val placeName: String,
    val placeKey: String,
    val hotelCount: Int,
    val hotelCountStr: String,
    val searchable: Boolean,
    val geographicName: String,
    val resultNumber: Int,
    val searchId: Int,
    val placeType: PlaceType,
    val prettyPrintType: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, i: Int) = out.run {
        writeString(countryCode)
        writeString(placeName)
        writeString(placeKey)
        writeInt(hotelCount)
        writeString(hotelCountStr)
        // The Boolean travels as an int, 1 or 0; on read, any nonzero value is true.
        writeInt(if(searchable) 1 else 0)
        writeString(geographicName)
        writeInt(resultNumber)
        writeInt(searchId)
        // The enum is written by its constant name and rebuilt with PlaceType.valueOf, which
        // throws if the name matches no constant.
        writeString(placeType.name)
        writeString(prettyPrintType)
    }
    companion object CREATOR : Parcelable.Creator<SearchResultData> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            SearchResultData(
                readString()!!,
                readString()!!,
                readString()!!,
                readInt(),
                readString()!!,
                (readInt() != 0),
                readString()!!,
                readInt(),
                readInt(),
                PlaceType.valueOf(readString()!!),
                readString()!!
            )
        }
        override fun newArray(size: Int): Array<SearchResultData?> = arrayOfNulls(size)
    }
}
