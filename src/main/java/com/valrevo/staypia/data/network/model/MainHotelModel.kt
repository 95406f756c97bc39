/*
 * Gson builds MainHotelModel from a hotel record in a network response, matching each JSON key
 * named in @SerializedName to a property, and parses the nested place, images and reviews into
 * their own model types.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Only address, starRating and reviews are typed nullable; every other property is declared
 * non-null.
 */
data class MainHotelModel(
    @SerializedName(value = "id")
    val id: String,
    @SerializedName(value = "key")
    val key: String,
    @SerializedName(value = "name")
    val name: String,
    @SerializedName(value = "place")
    val place: MainHotelPlaceModel,
    @SerializedName(value = "address")
    val address: String?,
    @SerializedName(value = "images")
    val images: List<ImageModel>,
    @SerializedName(value = "starRating")
    val starRating: Int?,
    @SerializedName(value = "reviews")
    val reviews: ReviewsModel?,
    @SerializedName(value = "profile_url")
    val profileUrl: String,
    @SerializedName(value = "currencyCode")
    val currencyCode: String
)
