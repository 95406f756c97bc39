package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A place (city or well-known area) a hotel belongs to, by its search key and display name.
 * Written into a Parcel inline, key first, with no presence flag.
 */
data class Place(
    @SerializedName("key") val key: String,
    @SerializedName("name") val name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Place> {
        override fun createFromParcel(parcel: Parcel): Place =
            Place(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<Place?> = arrayOfNulls(size)
    }
}
