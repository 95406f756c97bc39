package com.valrevo.staypia.data.network.model

import mb.b_2

/**
 * `destination` holds RecommendedCityModel, a different type from RecommendCityModel.
 */
data class RecommendedCitiesModel(
    @b_2("title")
    val title: String,
    @b_2("title_img")
    val imageUrl: String,
    @b_2("hotel_num")
    val hotelNum: Int,
    @b_2("destination")
    val destination: List<RecommendedCityModel>
)
