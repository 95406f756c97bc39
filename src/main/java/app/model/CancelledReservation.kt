/*
 * Holds one cancelled booking's dates, place, guest count, cancellation details and selling price,
 * and lets it cross Android component boundaries as a Parcel. writeToParcel emits the fifteen
 * fields in constructor order, and CancelledReservationCreator reads them back in that same order,
 * so the two sequences must change together. Dates travel through Java serialization, and the
 * currency enum travels as its constant name.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

/**
 * 사용자의 취소된 예약.
 */
data class CancelledReservation(val bookingCode: String,
                                val status: String,
                                val statusCode: String,
                                val checkin: LocalDate,
                                val checkout: LocalDate,
                                val duration: Int,
                                val hotelName: String,
                                val cityName: String,
                                val countryName: String,
                                val totalRoomPaxCnt: String,
                                val cancelReason: String,
                                val bookingCancelDate: LocalDate,
                                val sellingAct: Float,
                                val sellingCurrency: CurrencyCode,
                                val cancelPrice: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Values are written raw with no field tags, so the reader knows each field only by its
     * position; adding a write here without the matching read shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bookingCode)
        out.writeString(status)
        out.writeString(statusCode)
        // LocalDate is serializable, so the three dates go through writeSerializable and come back
        // as a plain object that the creator casts.
        out.writeSerializable(checkin)
        out.writeSerializable(checkout)
        out.writeInt(duration)
        out.writeString(hotelName)
        out.writeString(cityName)
        out.writeString(countryName)
        out.writeString(totalRoomPaxCnt)
        out.writeString(cancelReason)
        out.writeSerializable(bookingCancelDate)
        out.writeFloat(sellingAct)
        // Stored as the enum constant's name and restored with valueOf, which throws if no
        // CurrencyCode constant has that name.
        out.writeString(sellingCurrency.name)
        out.writeString(cancelPrice)
    }

    class CancelledReservationCreator : Parcelable.Creator<CancelledReservation> {

        /**
         * Each !! throws if the parcel holds a null string at that slot, and each cast fails if
         * the object read back is not a LocalDate.
         */
        override fun createFromParcel(parcel: Parcel): CancelledReservation {
            return CancelledReservation(
                    bookingCode = parcel.readString()!!,
                    status = parcel.readString()!!,
                    statusCode = parcel.readString()!!,
                    checkin = parcel.readSerializable() as LocalDate,
                    checkout = parcel.readSerializable() as LocalDate,
                    duration = parcel.readInt(),
                    hotelName = parcel.readString()!!,
                    cityName = parcel.readString()!!,
                    countryName = parcel.readString()!!,
                    totalRoomPaxCnt = parcel.readString()!!,
                    cancelReason = parcel.readString()!!,
                    bookingCancelDate = parcel.readSerializable() as LocalDate,
                    sellingAct = parcel.readFloat(),
                    sellingCurrency = CurrencyCode.valueOf(parcel.readString()!!),
                    cancelPrice = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CancelledReservation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CancelledReservation> = CancelledReservationCreator()
    }
}
