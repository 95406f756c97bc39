/*
 * Holds one hotel's details from inside a wish-list entry. Gson fills each property from the JSON
 * key in its SerializedName, not from the property name. The record nests a place model and a list
 * of image models.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

/**
 * Only checkin, checkout and rooms may be null. The keys na_code, na_name and profile_url fill
 * countryCode, countryName and profileUrl, so renaming a property keeps the mapping but editing an
 * annotation breaks it.
 */
data class WishHotelModel(
    @SerializedName("checkin")
    val checkin: LocalDate?,
    @SerializedName("checkout")
    val checkout: LocalDate?,
    @SerializedName("rooms")
    val rooms: String?,
    @SerializedName("starRating")
    val starRating: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("place")
    val place: WishHotelPlaceModel,
    @SerializedName("images")
    val images: List<WishHotelImageModel>,
    @SerializedName("reviewQuotes")
    val reviewQuotes: List<String>,
    @SerializedName("guestRating")
    val guestRating: Float,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("name")
    val name: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("na_code")
    val countryCode: String,
    @SerializedName("na_name")
    val countryName: String,
    @SerializedName("profile_url")
    val profileUrl: String,
)
