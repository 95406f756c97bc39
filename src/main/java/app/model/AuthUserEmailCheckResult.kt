/*
 * Holds the error code, error description and log id returned by an email check. Gson fills it
 * from JSON, and it moves between Android components as a Parcelable.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AuthUserEmailCheckResult(
    @SerializedName("errorCode")
    val errorCode: Int,
    @SerializedName("errorDesc")
    val errorDesc: String,
    @SerializedName("log_id")
    val log_id: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, i: Int) = out.run {
        writeInt(errorCode)
        writeString(errorDesc)
        writeString(log_id)
    }
    companion object CREATOR : Parcelable.Creator<AuthUserEmailCheckResult> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Fields are read back in the order writeToParcel wrote them: an int, then two
            // strings. A null string makes the !! throw.
            AuthUserEmailCheckResult(readInt(), readString()!!, readString()!!)
        }
        override fun newArray(size: Int): Array<AuthUserEmailCheckResult?> = arrayOfNulls(size)
    }
}
