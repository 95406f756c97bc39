package com.valrevo.staypia.data.network.model

import mb.b_2

/**
 * The key "place" maps to `place` here but to `placeKey` in PopularCityModel.
 */
data class RecommendCityModel(
    @b_2("nation_code")
    val countryCode: String,
    @b_2("place")
    val place: String,
    @b_2("name")
    val cityName: String,
    @b_2("image_url")
    val imageUrl: String,
    @b_2("hotel_cnt")
    val hotelCount: Int
)
