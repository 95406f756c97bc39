package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Price-per-night filter: the chosen range (minValue..maxValue) inside the slider's full range
 * (minRangeValue..maxRangeValue), the slider step and the symbol of the currency the amounts are
 * in. Read per currency from the filter configuration.
 */
data class Price(
    @SerializedName("minValue") val minValue: Float,
    @SerializedName("maxValue") val maxValue: Float,
    @SerializedName("minRangeValue") val minRangeValue: Float,
    @SerializedName("maxRangeValue") val maxRangeValue: Float,
    @SerializedName("intervalValue") val intervalValue: Float,
    @SerializedName("currencySymbol") val currencySymbol: String
) : Parcelable {

    /** The chosen maximum is the top of the slider's range (exact float comparison). */
    val isMaxAtLimit: Boolean
        get() = maxValue == maxRangeValue

    /** The chosen minimum is the bottom of the slider's range (exact float comparison). */
    val isMinAtLimit: Boolean
        get() = minValue == minRangeValue

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(minValue)
        out.writeFloat(maxValue)
        out.writeFloat(minRangeValue)
        out.writeFloat(maxRangeValue)
        out.writeFloat(intervalValue)
        out.writeString(currencySymbol)
    }

    companion object CREATOR : Parcelable.Creator<Price> {
        /** The same price settings with a new chosen range. */
        fun withRange(price: Price, minValue: Float, maxValue: Float): Price =
            price.copy(minValue = minValue, maxValue = maxValue)

        override fun createFromParcel(parcel: Parcel): Price = Price(
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
    }
}
