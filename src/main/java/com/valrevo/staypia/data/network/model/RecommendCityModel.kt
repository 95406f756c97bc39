/*
 * Gson fills one recommended city, with its image link and hotel count, from snake_case JSON keys.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * This model keeps the name place, while PopularCityModel calls the same key placeKey.
 */
data class RecommendCityModel(
    @SerializedName("nation_code")
    val countryCode: String,
    @SerializedName("place")
    val place: String,
    @SerializedName("name")
    val cityName: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("hotel_cnt")
    val hotelCount: Int
)
