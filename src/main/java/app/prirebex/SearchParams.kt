/*
 * Search criteria passed between components as a Parcelable. The sealed class has two forms:
 * Default, with the place name, dates and rooms string, and DetailedSearchParams, which adds a
 * place key, coordinates, mode, sort and filter. Each form writes its own fields in a fixed order,
 * and its Parcel constructor reads them back in that same order.
 */
package app.prirebex

import android.os.Parcel
import android.os.Parcelable
import app.model.Filter
import app.sort.SortOption
import java.time.LocalDate

sealed class SearchParams(
        open val placeName: String,
        open val checkIn: LocalDate,
        open val checkOut: LocalDate,
        open val rooms: String
) : Parcelable {
    /**
     * The nullable fields are stored behind a 0/1 presence int, except staypiaMode, which relies
     * on writeString/readString carrying null.
     */
    data class DetailedSearchParams(
            @JvmField val placeKey: String,
            override val placeName: String,
            override val checkIn: LocalDate,
            override val checkOut: LocalDate,
            override val rooms: String,
            @JvmField val latitude: Double?,
            @JvmField val longitude: Double?,
            @JvmField val staypiaMode: String?,
            @JvmField val sortOption: SortOption?,
            @JvmField val filter: Filter?
    ) : SearchParams(placeName, checkIn, checkOut, rooms) {
        /**
         * The reads must mirror writeToParcel field for field. A mismatch shifts every later
         * value. placeKey, placeName and rooms must be non-null in the parcel, or the !! throws.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as LocalDate,
            parcel.readSerializable() as LocalDate,
            parcel.readString()!!,
            parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
            parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else SortOption.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let { if (it == 0) null else Filter.CREATOR.createFromParcel(parcel) }
        )

        /**
         * Returns 0, meaning none of the parcel's contents are marked as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(placeKey)
            parcel.writeString(placeName)
            parcel.writeSerializable(checkIn)
            parcel.writeSerializable(checkOut)
            parcel.writeString(rooms)
            latitude.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                }
            }
            longitude.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                }
            }
            parcel.writeString(staypiaMode)
            sortOption.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // The nested objects write themselves inline. Their CREATORs read them back
                    // from the same position.
                    it.writeToParcel(parcel, flags)
                }
            }
            filter.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        /**
         * Naming the companion CREATOR exposes it as the static field that Parcelable lookup
         * needs.
         */
        companion object CREATOR : Parcelable.Creator<DetailedSearchParams> {
            override fun createFromParcel(parcel: Parcel): DetailedSearchParams {
                return DetailedSearchParams(parcel)
            }

            override fun newArray(size: Int): Array<DetailedSearchParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Default(
            override val placeName: String,
            override val checkIn: LocalDate,
            override val checkOut: LocalDate,
            override val rooms: String
    ) : SearchParams(placeName, checkIn, checkOut, rooms) {
        /**
         * Reads placeName, checkIn, checkOut and rooms, the same order writeToParcel uses.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readSerializable() as LocalDate,
                parcel.readSerializable() as LocalDate,
                parcel.readString()!!
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(placeName)
            dest.writeSerializable(checkIn)
            dest.writeSerializable(checkOut)
            dest.writeString(rooms)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Default> {
                override fun createFromParcel(parcel: Parcel): Default {
                    return Default(parcel)
                }

                override fun newArray(size: Int): Array<Default?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
