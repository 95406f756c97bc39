/*
 * Models a wish-list hotel as Gson reads it from JSON, and carries it between Android components
 * by Parcel. writeToParcel writes the fields in a fixed order and CREATOR.createFromParcel reads
 * them back in exactly that order, so adding or moving a field means changing both together. Place
 * and Image values are written inline through their own writeToParcel and read back through their
 * CREATORs. The image list is prefixed with its count, and the optional wellKnownPlace is prefixed
 * with a 1 or 0 flag. isWishHotel is the only mutable field.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.time.LocalDate

data class WishHotel2(
    @SerializedName("checkin") val checkIn: LocalDate?, 
    @SerializedName("checkout") val checkOut: LocalDate?, 
    @SerializedName("rooms") val rooms: String?, 
    @SerializedName("starRating") val starRating: Int, 
    @SerializedName("id") val id: String, 
    @SerializedName("place") val place: Place, 
    @SerializedName("images") val images: List<Image>, 
    @SerializedName("reviewQuotes") val reviewQuotes: List<String>, 
    @SerializedName("guestRating") val guestRating: Float, 
    @SerializedName("longitude") val longitude: Double, 
    @SerializedName("latitude") val latitude: Double, 
    @SerializedName("name") val name: String, 
    @SerializedName("key") val key: String, 
    @SerializedName("na_code") val countryCode: String?, 
    @SerializedName("na_name") val countryName: String?, 
    @SerializedName("profile_url") val profileUrl: String, 
    @SerializedName("wellKnownPlace") val wellKnownPlace: Place?, var isWishHotel: Boolean
) : Parcelable {

    /**
     * Secondary constructor for callers without a well-known place: it passes null for
     * wellKnownPlace and every other argument unchanged.
     */
    constructor(
        checkIn: LocalDate?,
        checkOut: LocalDate?,
        rooms: String?,
        starRating: Int,
        id: String,
        place: Place,
        images: List<Image>,
        reviewQuotes: List<String>,
        guestRating: Float,
        longitude: Double,
        latitude: Double,
        name: String,
        key: String,
        countryCode: String?,
        countryName: String?,
        profileUrl: String,
        isWishHotel: Boolean
    ) : this(
        checkIn, checkOut, rooms, starRating, id, place, images, reviewQuotes, guestRating, longitude, latitude,
        name, key, countryCode, countryName, profileUrl, null, isWishHotel
    )

    /**
     * Prints WishHotel, not WishHotel2, with checkin and checkout in lower case like their JSON
     * keys.
     */
    override fun toString(): String =
        "WishHotel(checkin=$checkIn, checkout=$checkOut, rooms=$rooms, starRating=$starRating, id=$id, " +
            "place=$place, images=$images, reviewQuotes=$reviewQuotes, guestRating=$guestRating, " +
            "longitude=$longitude, latitude=$latitude, name=$name, key=$key, countryCode=$countryCode, " +
            "countryName=$countryName, profileUrl=$profileUrl, wellKnownPlace=$wellKnownPlace, " +
            "isWishHotel=$isWishHotel)"
    
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Dates go in as Serializable objects, so a null date is written as well and comes back as
        // null.
        out.writeSerializable(checkIn)
        out.writeSerializable(checkOut)
        out.writeString(rooms)
        out.writeInt(starRating)
        out.writeString(id)
        place.writeToParcel(out, flags)
        // The count prefix tells createFromParcel how many Image records follow. For example, two
        // images are written as 2 followed by both images back to back.
        out.writeInt(images.size)
        for (image in images) {
            image.writeToParcel(out, flags)
        }
        out.writeStringList(reviewQuotes)
        out.writeFloat(guestRating)
        out.writeDouble(longitude)
        out.writeDouble(latitude)
        out.writeString(name)
        out.writeString(key)
        out.writeString(countryCode)
        out.writeString(countryName)
        out.writeString(profileUrl)
        // A flag of 1 is followed by the place's fields and a flag of 0 by nothing. The reader
        // checks this flag before deciding whether to read a Place.
        wellKnownPlace?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        // The boolean is stored as an int, 1 for true and 0 for false. Any nonzero value reads
        // back as true.
        out.writeInt(if (isWishHotel) 1 else 0)
    }
    
    companion object CREATOR : Parcelable.Creator<WishHotel2> {
        override fun createFromParcel(parcel: Parcel): WishHotel2 {
            // This is a checked cast, so a non-LocalDate object at this position throws
            // ClassCastException.
            val checkIn = parcel.readSerializable() as LocalDate?
            val checkOut = parcel.readSerializable() as LocalDate?
            val rooms = parcel.readString()
            val starRating = parcel.readInt()
            val id = parcel.readString()
            val place = Place.CREATOR.createFromParcel(parcel)
            // Reads the count written before the images, presizes the list to it and calls
            // Image.CREATOR exactly that many times.
            val imagesCount = parcel.readInt()
            val images = ArrayList<Image>(imagesCount)
            repeat(imagesCount) {
                images.add(Image.CREATOR.createFromParcel(parcel))
            }
            // Asserted non-null because writeToParcel always writes a list here, even an empty
            // one.
            val reviewQuotes = parcel.createStringArrayList()!!
            val guestRating = parcel.readFloat()
            val longitude = parcel.readDouble()
            val latitude = parcel.readDouble()
            val name = parcel.readString()
            val key = parcel.readString()
            val countryCode = parcel.readString()
            val countryName = parcel.readString()
            val profileUrl = parcel.readString()
            // Mirrors the 1 or 0 flag written for wellKnownPlace, so a Place is read only when one
            // was written.
            val hasWellKnownPlace = parcel.readInt() != 0
            val wellKnownPlace = if (hasWellKnownPlace) Place.CREATOR.createFromParcel(parcel) else null
            val isWishHotel = parcel.readInt() != 0
            // id, name, key and profileUrl are non-nullable, so a null read for any of them throws
            // NullPointerException before the object is built.
            return WishHotel2(
                checkIn = checkIn,
                checkOut = checkOut,
                rooms = rooms,
                starRating = starRating,
                id = id!!,
                place = place,
                images = images,
                reviewQuotes = reviewQuotes,
                guestRating = guestRating,
                longitude = longitude,
                latitude = latitude,
                name = name!!,
                key = key!!,
                countryCode = countryCode,
                countryName = countryName,
                profileUrl = profileUrl!!,
                wellKnownPlace = wellKnownPlace,
                isWishHotel = isWishHotel
            )
        }
        
        override fun newArray(size: Int): Array<WishHotel2?> = arrayOfNulls(size)
    }
}
