/*
 * Carries the filter choices (price, user rating, and lists of star ratings, property types and
 * facilities) as an object whose keys Gson maps and which can also go through a Parcel.
 * writeToParcel writes each part in a fixed order and puts each list's length before its entries.
 * CREATOR.createFromParcel reads the parts back in exactly that order, so the two methods must
 * change together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Filter(

    @SerializedName("pricePerNight")
    var pricePerNight: Price,

    @SerializedName("userRating")
    var userRating: UserRating,

    @SerializedName("starRatings")
    var starRatings: List<StarRating>,

    @SerializedName("propertyTypes")
    var propertyTypes: List<PropertyType>,

    @SerializedName("facilities")
    var facilities: List<Facility>

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        pricePerNight.writeToParcel(out, flags)
        userRating.writeToParcel(out, flags)
        // The length lets the reader know how many entries follow. For example, two star ratings
        // write 2 and then the two entries.
        writeInt(starRatings.size)
        starRatings.forEach { it.writeToParcel(out, flags) }
        writeInt(propertyTypes.size)
        propertyTypes.forEach { it.writeToParcel(out, flags) }
        writeInt(facilities.size)
        facilities.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel): Filter {

            val pricePerNight = Price.CREATOR.createFromParcel(parcel)
            val userRating = UserRating.CREATOR.createFromParcel(parcel)

            // Reads mirror the write order field by field, so any mismatch would misread every
            // field after it.
            val size1 = parcel.readInt()
            val starRatings = ArrayList<StarRating>(size1)
            repeat(size1) {
                // The StarRating creator is obtained through parcelize here, rather than by naming
                // its CREATOR as the other lists do.
                starRatings.add(parcelableCreator<StarRating>().createFromParcel(parcel))
            }

            val size2 = parcel.readInt()
            val propertyTypes = ArrayList<PropertyType>(size2)
            repeat(size2) {
                propertyTypes.add(PropertyType.CREATOR.createFromParcel(parcel))
            }

            val size3 = parcel.readInt()
            val facilities = ArrayList<Facility>(size3)
            repeat(size3) {
                facilities.add(Facility.CREATOR.createFromParcel(parcel))
            }

            return Filter(pricePerNight, userRating, starRatings, propertyTypes, facilities)

        }

        /**
         * Lets Android build a typed array when it unparcels Filter arrays.
         */
        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }

}
