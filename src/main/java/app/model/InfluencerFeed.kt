/*
 * Carries one influencer post with its counts, image link and hotel and city keys, and makes it
 * Parcelable so it can be passed through an Intent or Bundle. writeToParcel and
 * CREATOR.createFromParcel handle the same fifteen fields in the same order, so any field that is
 * added, removed or moved must be changed in both together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class InfluencerFeed(
    val feedPk: Int,
    val feedType: String,
    val influencerId: String,
    val influencerPageUrl: String,
    val followersRaw: Int,
    val followers: String,
    val likesRaw: Int,
    val likes: String,
    val feedContent: String,
    val feedImageUrl: String?,
    val hotelId: Int,
    val cityId: Int,
    val city: String,
    val placeKey: String,
    val countryCode: String,
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(feedPk)
        parcel.writeString(feedType)
        parcel.writeString(influencerId)
        parcel.writeString(influencerPageUrl)
        parcel.writeInt(followersRaw)
        parcel.writeString(followers)
        parcel.writeInt(likesRaw)
        parcel.writeString(likes)
        parcel.writeString(feedContent)
        // feedImageUrl is the only nullable field; writeString stores the null and readString
        // hands it back as null.
        parcel.writeString(feedImageUrl)
        parcel.writeInt(hotelId)
        parcel.writeInt(cityId)
        parcel.writeString(city)
        parcel.writeString(placeKey)
        parcel.writeString(countryCode)
    }

    /**
     * Zero flags, since no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InfluencerFeed> {
        /**
         * Every string except feedImageUrl is read with !!, so a parcel holding null in any of
         * those slots throws here.
         */
        override fun createFromParcel(parcel: Parcel): InfluencerFeed {
            return InfluencerFeed(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<InfluencerFeed?> {
            return arrayOfNulls(size)
        }
    }
}
