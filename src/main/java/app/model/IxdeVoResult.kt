/*
 * Maps one JSON result entry, ten string fields plus nested IxdeVoResultData items, through Gson
 * key names, and carries it between Android components as a Parcelable. writeToParcel emits the
 * ten strings in declaration order, then the item count, then each item; CREATOR reads back in
 * exactly that order, so adding, removing or reordering a field means changing both sides
 * together. Equality and hashing compare all eleven fields, with data compared by list contents.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class IxdeVoResult(

    @SerializedName("module_type")
    val moduleType: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("sub_title")
    val subTitle: String,

    @SerializedName("image_url")
    val imageUrl: String,

    @SerializedName("video_url")
    val videoUrl: String,

    @SerializedName("mp4_url")
    val mp4Url: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("destination")
    val destination: String,

    @SerializedName("destination_name")
    val destinationName: String,

    @SerializedName("profile_url")
    val profileUrl: String,

    @SerializedName("data")
    val data: List<IxdeVoResultData>

) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IxdeVoResult) return false

        if (moduleType != other.moduleType) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (imageUrl != other.imageUrl) return false
        if (videoUrl != other.videoUrl) return false
        if (mp4Url != other.mp4Url) return false
        if (description != other.description) return false
        if (destination != other.destination) return false
        if (destinationName != other.destinationName) return false
        if (profileUrl != other.profileUrl) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = moduleType.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + videoUrl.hashCode()
        result = 31 * result + mp4Url.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + destination.hashCode()
        result = 31 * result + destinationName.hashCode()
        result = 31 * result + profileUrl.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "IxdeVoResult(moduleType=$moduleType, title=$title, subTitle=$subTitle, imageUrl=$imageUrl, videoUrl=$videoUrl, mp4Url=$mp4Url, description=$description, destination=$destination, destinationName=$destinationName, profileUrl=$profileUrl, data=$data)"
    }

    /**
     * Returns 0, meaning the contents carry no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The ten strings go out in constructor order; createFromParcel assigns by position, so
     * swapping two writes would silently swap those fields on the reading side.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(moduleType)
        out.writeString(title)
        out.writeString(subTitle)
        out.writeString(imageUrl)
        out.writeString(videoUrl)
        out.writeString(mp4Url)
        out.writeString(description)
        out.writeString(destination)
        out.writeString(destinationName)
        out.writeString(profileUrl)
        // The count prefix tells the reader how many items follow; with an empty list it writes 0
        // and no item data.
        out.writeInt(data.size)
        // Items are written inline with their own writeToParcel, so IxdeVoResultData's write and
        // read must stay symmetric for this parcel to decode.
        data.map {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<IxdeVoResult> {
        override fun createFromParcel(parcel: Parcel): IxdeVoResult {
            // Each readString()!! throws if the parcel holds a null string at that slot, so a
            // parcel must contain non-null values for all ten.
            return IxdeVoResult(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ArrayList<IxdeVoResultData>().apply {
                    // Reads the count first, then that many items; for a count of 2 the loop runs
                    // for i = 0 and 1, each pass consuming one item's worth of data.
                    val size = parcel.readInt()
                    for (i in 0 until size) add(IxdeVoResultData.CREATOR.createFromParcel(parcel))
                }
            )
        }

        /**
         * Gives an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<IxdeVoResult?> {
            return arrayOfNulls(size)
        }
    }


}
