/*
 * Holds the kakao_id string that Gson reads from JSON, and moves it through a Parcel as a single
 * string.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KakaoAuthResult(
    @SerializedName("kakao_id")
    val kakaoId: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, i: Int) = out.run {
        writeString(kakaoId)
    }
    companion object CREATOR : Parcelable.Creator<KakaoAuthResult> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // A null string in the parcel makes the !! throw.
            KakaoAuthResult(readString()!!)
        }
        override fun newArray(size: Int): Array<KakaoAuthResult?> = arrayOfNulls(size)
    }
}
