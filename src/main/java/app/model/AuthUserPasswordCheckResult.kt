/*
 * Carries the error code, error description and log id of a password check. Gson fills it from
 * JSON keys, and it is flattened into a Parcel to pass between components.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AuthUserPasswordCheckResult(
    @SerializedName("errorCode")
    val errorCode: Int,
    @SerializedName("errorDesc")
    val errorDesc: String,
    @SerializedName("log_id")
    val logId: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, i: Int) = out.run {
        writeInt(errorCode)
        writeString(errorDesc)
        writeString(logId)
    }
    companion object CREATOR : Parcelable.Creator<AuthUserPasswordCheckResult> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Reads the int, then two strings, in the write order; a missing string throws at the
            // !! check.
            AuthUserPasswordCheckResult(readInt(), readString()!!, readString()!!)
        }
        override fun newArray(size: Int): Array<AuthUserPasswordCheckResult?> = arrayOfNulls(size)
    }
}
