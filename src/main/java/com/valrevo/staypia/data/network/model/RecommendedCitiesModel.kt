/*
 * Groups a titled set of recommended destinations with a title image and a hotel number, mapped by
 * Gson.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Gson turns each element of the JSON "destination" array into a RecommendedCityModel.
 */
data class RecommendedCitiesModel(
    @SerializedName("title")
    val title: String,
    @SerializedName("title_img")
    val imageUrl: String,
    @SerializedName("hotel_num")
    val hotelNum: Int,
    @SerializedName("destination")
    val destination: List<RecommendedCityModel>
)
