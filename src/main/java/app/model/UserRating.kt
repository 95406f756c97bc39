/*
 * Carries a selected minimum and maximum together with the bounds of their range, as Gson reads
 * them from JSON. It can report whether each selection sits exactly at its bound.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 사용자 평가 API 결과.
 */
@Suppress("unused")
data class UserRating(@SerializedName("minValue") val minValue: Float,
                      @SerializedName("maxValue") val maxValue: Float,
                      @SerializedName("minRangeValue") val minRangeValue: Float,
                      @SerializedName("maxRangeValue") val maxRangeValue: Float) : Parcelable {

    /**
     * Uses exact float equality: 5.0 and 5.0 match, 4.9999 and 5.0 do not, and NaN never matches.
     * The same holds for the minimum check below.
     */
    fun isMaxValueAtRangeMax(): Boolean {
        return maxValue == maxRangeValue
    }

    fun isMinValueAtRangeMin(): Boolean {
        return minValue == minRangeValue
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(minValue)
        out.writeFloat(maxValue)
        out.writeFloat(minRangeValue)
        out.writeFloat(maxRangeValue)
    }

    class UserRatingCreator : Parcelable.Creator<UserRating> {

        /**
         * Reads the four floats by position, in the order they were written: minValue, maxValue,
         * minRangeValue, maxRangeValue.
         */
        override fun createFromParcel(parcel: Parcel): UserRating {

            return UserRating(
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat())
        }

        override fun newArray(size: Int): Array<UserRating?> {

            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserRating> = UserRatingCreator()
    }
}
