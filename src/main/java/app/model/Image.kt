/*
 * Image holds a pair of image URLs, both of which may be null, and a list of sprites that may
 * contain null entries. Gson maps it from JSON through the SerializedName keys. For parcelling,
 * each sprite is preceded by a 1/0 presence flag. For example, [s, null] writes 2, 1, the data for
 * s, and then 0.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("small")
    val small: String?,
    @SerializedName("large")
    val large: String?,
    @SerializedName("sprites")
    val sprites: List<Sprite?>
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(small)
        parcel.writeString(large)
        parcel.writeInt(sprites.size)
        sprites.forEach {
            if(it != null)  {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
            else parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { count ->
                    ArrayList<Sprite?>(count).apply {
                        // The flag read here must match the one written in writeToParcel; a 0 adds
                        // null without reading any sprite data.
                        for (i in 0 until count) add(if (0 != parcel.readInt()) Sprite.createFromParcel(parcel) else null)
                    }
                }
            )
        }

        override fun newArray(i: Int): Array<Image?> {
            return arrayOfNulls(i)
        }
    }
}
