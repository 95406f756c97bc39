/*
 * Wraps the result of a withdraw request: error code, error description and log id. Gson reads it
 * from JSON, and it is sent through Android Parcels, so writeToParcel and CREATOR must agree on
 * field order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AuthUserWithdrawResult(
    @SerializedName("errorCode")
    val errorCode: Int,
    @SerializedName("errorDesc")
    val errorDesc: String,
    @SerializedName("log_id")
    val logId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(errorCode)
            writeString(errorDesc)
            writeString(logId)
        }
    }

    companion object CREATOR : Parcelable.Creator<AuthUserWithdrawResult> {
        override fun createFromParcel(parcel: Parcel): AuthUserWithdrawResult = parcel.run {
            // Arguments follow the write order errorCode, errorDesc, logId; a null string in the
            // parcel throws at !!.
            AuthUserWithdrawResult(
                readInt(),
                readString()!!,
                readString()!!
            )
        }

        override fun newArray(size: Int): Array<AuthUserWithdrawResult?> = arrayOfNulls(size)
    }
}
