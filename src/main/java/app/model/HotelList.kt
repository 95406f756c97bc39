/*
 * HotelList is a parcelable page of hotel search results: the destination, two result totals and
 * the hotels themselves. The destination is written first, then the totals, then the hotel count,
 * then each Hotel through its own writer. createFromParcel reads in the same order and rebuilds
 * the hotel list.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class HotelList(
    val destination: Destination,
    val totalFilteredResults: Int,
    val totalAvailableResults: Int,
    @JvmField val hotels: List<Hotel>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, i: Int) {
        destination.writeToParcel(parcel, i)
        parcel.writeInt(totalFilteredResults)
        parcel.writeInt(totalAvailableResults)
        // The count prefix tells the reader how many Hotel records follow; with zero hotels, only
        // a 0 is written.
        parcel.writeInt(hotels.size)
        hotels.forEach { it.writeToParcel(parcel, i) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotelList> {
        override fun createFromParcel(parcel: Parcel): HotelList {
            // The arguments are evaluated in order, so the two readInt calls fill
            // totalFilteredResults and then totalAvailableResults.
            return HotelList(
                Destination.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt().let { count ->
                    ArrayList<Hotel>(count).apply {
                        for (i in 0 until count) add(Hotel.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(i: Int): Array<HotelList?> {
            return arrayOfNulls(i)
        }
    }

}
