package app.sort

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

/**
 * One entry of the search result sort menu: its label ([displayName], a string resource) and the
 * values sent with the hotel search: [sortBy] (SortField, e.g. "minRate"), [sortOrder]
 * (SortDirection, "Ascending" or "Descending") and [sortField], a sort the service itself applies
 * (e.g. "discountRate") when the first two are null.
 */
data class SortOption(
    @JvmField @StringRes val displayName: Int,
    @JvmField val sortBy: String?,
    @JvmField val sortOrder: String?,
    @JvmField val sortField: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(displayName)
        out.writeString(sortBy)
        out.writeString(sortOrder)
        out.writeString(sortField)
    }

    companion object CREATOR : Parcelable.Creator<SortOption> {
        override fun createFromParcel(parcel: Parcel): SortOption =
            SortOption(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<SortOption?> = arrayOfNulls(size)
    }
}
