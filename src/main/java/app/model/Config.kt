/*
 * Holds a config response (error code, error text, minimum version and an optional promotion) and
 * carries it between Android components by Parcel. writeToParcel and CREATOR.createFromParcel must
 * keep the same field order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Config(val errorCode: Int, val errorDesc: String, @JvmField val minVersion: String, @JvmField val krOpenPromotion: Promotion?) :
    Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(errorCode)
        out.writeString(errorDesc)
        out.writeString(minVersion)
        out.writeParcelable(krOpenPromotion, flags)
    }

    companion object CREATOR : Parcelable.Creator<Config> {
        /**
         * Reads back in write order, and both strings are asserted non-null, so a parcel holding a
         * null string throws here.
         */
        override fun createFromParcel(parcel: Parcel) = Config(
            parcel.readInt(), parcel.readString()!!, parcel.readString()!!,
            parcel.readParcelable(Config::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
    }
}
