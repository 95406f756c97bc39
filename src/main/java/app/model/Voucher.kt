/*
 * Holds a download URL and a file name, and carries them through a Parcel as two strings written
 * and read in the same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 바우처 다운로드를 위한 정보들.
 */
@Suppress("unused")
data class Voucher(val downloadUrl: String,
                   val fileName: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(downloadUrl)
        out.writeString(fileName)
    }

    class VoucherCreator : Parcelable.Creator<Voucher> {

        /**
         * Reads downloadUrl before fileName to match writeToParcel. A null string at either slot
         * throws at !!.
         */
        override fun createFromParcel(parcel: Parcel): Voucher {
            return Voucher(
                    downloadUrl = parcel.readString()!!,
                    fileName = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Voucher?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Voucher> = VoucherCreator()
    }
}
