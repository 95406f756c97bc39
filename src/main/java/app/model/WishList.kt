/*
 * Holds a wish-list response, a total count kept as the JSON string and a list of Wish entries,
 * and carries it by Parcel. writeToParcel writes the count string, then the list size, then each
 * Wish inline, and CREATOR reads them back in that same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WishList(@SerializedName("total_cnt") val totalCount: String, @SerializedName("wish_list") val wishes: List<Wish>) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(totalCount)
        // The size prefix is the only way createFromParcel knows how many Wish records to read.
        out.writeInt(wishes.size)
        for (wish in wishes) {
            wish.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<WishList> {
        override fun createFromParcel(parcel: Parcel): WishList {
            // Asserted non-null, so a parcel holding a null count throws before any wish is read.
            val totalCount = parcel.readString()!!
            val wishesCount = parcel.readInt()
            val wishes = ArrayList<Wish>(wishesCount)
            repeat(wishesCount) {
                // This relies on Wish.CREATOR consuming exactly what Wish.writeToParcel
                // wrote; otherwise later entries misalign.
                wishes.add(Wish.CREATOR.createFromParcel(parcel))
            }
            return WishList(totalCount, wishes)
        }

        override fun newArray(size: Int): Array<WishList?> = arrayOfNulls(size)
    }
}
