/*
 * Gson maps a hotel JSON object onto HotelModel, nesting PlaceModel, ImageModel and RateModel
 * values for place, images and rates.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Only address is declared nullable; rates is a var, so its list can be replaced after parsing,
 * unlike every other field.
 */
data class HotelModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("place")
    val place: PlaceModel,
    @SerializedName("wellKnownPlace")
    val wellKnownPlace: PlaceModel,
    @SerializedName("address")
    val address: String?,
    @SerializedName("images")
    val images: List<ImageModel>,
    @SerializedName("reviewQuotes")
    val reviewQuotes: List<String>,
    @SerializedName("rates")
    var rates: List<RateModel>,
    @SerializedName("starRating")
    val starRating: Int,
    @SerializedName("guestRating")
    val guestRating: Float,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("profile_url")
    val profileUrl: String
)
