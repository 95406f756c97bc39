/*
 * Carries one feed entry that Gson fills from snake_case JSON keys (codes, country, titles,
 * destination and media URLs) and makes it parcelable. writeToParcel and IxdeVoResultCreator
 * mirror each other field by field. Of the fourteen fields, the three Int fields sit at positions
 * one, two and five, and the rest are strings.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 버킷 피드 결과 데이터.
 */
@Suppress("unused")
data class IxdeVoResultData(@SerializedName("ci_code") val ciCode: Int,
                                @SerializedName("staypia_ci_code") val staypiaCiCode: Int,
                                @SerializedName("bd_category") val bdCategory: String,
                                @SerializedName("cd_nickname") val cdNickname: String,
                                @SerializedName("cd_idx") val cdIdx: Int,
                                @SerializedName("country_name") val countryName: String,
                                @SerializedName("country_code") val countryCode: String,
                                @SerializedName("title") val title: String,
                                @SerializedName("sub_title") val subTitle: String,
                                @SerializedName("destination") val destination: String,
                                @SerializedName("staypia_city_name") val staypiaCityName: String,
                                @SerializedName("icon_url") val iconUrl: String,
                                @SerializedName("video_url") val videoUrl: String,
                                @SerializedName("image_url") val imageUrl: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the contract with createFromParcel. The Int fields use writeInt, so each
     * takes a fixed primitive slot.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(ciCode)
        out.writeInt(staypiaCiCode)
        out.writeString(bdCategory)
        out.writeString(cdNickname)
        out.writeInt(cdIdx)
        out.writeString(countryName)
        out.writeString(countryCode)
        out.writeString(title)
        out.writeString(subTitle)
        out.writeString(destination)
        out.writeString(staypiaCityName)
        out.writeString(iconUrl)
        out.writeString(videoUrl)
        out.writeString(imageUrl)
    }

    class IxdeVoResultCreator : Parcelable.Creator<IxdeVoResultData> {

        override fun createFromParcel(parcel: Parcel): IxdeVoResultData {

            // Arguments are positional, so each read fills the constructor parameter at the same
            // position. This sequence must therefore match both the constructor's parameter order
            // and the write order above. A null string at any string slot throws at its !!.
            return IxdeVoResultData(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        /**
         * Returns an array of the requested size whose every slot starts as null.
         */
        override fun newArray(size: Int): Array<IxdeVoResultData?> {

            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<IxdeVoResultData> = IxdeVoResultCreator()
    }
}
