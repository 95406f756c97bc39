/*
 * Holds four integer measures, height, width, x and classification, taken from JSON keys of the
 * same names and passed through a Parcel.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Sprite(
    @SerializedName("height")
    val height: Int,
    @SerializedName("width")
    val width: Int,
    @SerializedName("x")
    val x: Int,
    @SerializedName("classification")
    val classification: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(height)
        dest.writeInt(width)
        dest.writeInt(x)
        dest.writeInt(classification)
    }

    companion object CREATOR : Parcelable.Creator<Sprite> {
        override fun createFromParcel(parcel: Parcel): Sprite = parcel.run {
            // The four readInt calls map to height, width, x and classification, the order
            // writeToParcel uses. Reordering either side would mix up the values with no error.
            Sprite(
                readInt(), readInt(), readInt(), readInt()
            )
        }

        override fun newArray(size: Int): Array<Sprite?> = arrayOfNulls(size)
    }
}
