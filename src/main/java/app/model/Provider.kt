/*
 * Describes a provider by code, name, logo and two flags. It parcels them as three strings
 * followed by two ints.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Provider(
    val code: String,
    val name: String,
    val logo: String,
    val isDirect: Boolean,
    val isLanguageSupported: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(code)
        writeString(name)
        writeString(logo)
        // Each flag is written as 1 or 0, and createFromParcel maps any nonzero value back to
        // true.
        writeInt(if (isDirect) 1 else 0)
        writeInt(if (isLanguageSupported) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Provider> {
        override fun createFromParcel(parcel: Parcel): Provider {
            // The !! reads hold because writeToParcel only ever writes the three non-null String
            // fields.
            return Provider(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Provider?> {
            return arrayOfNulls(size)
        }
    }
}
