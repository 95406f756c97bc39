package com.valrevo.staypia.data.network.model

import mb.b_2

/**
 * `new` is kept as a String, not a Boolean, so callers must compare its text.
 */
data class PopularCityModel(
    @b_2("nation_code")
    val countryCode: String,
    @b_2("place")
    val placeKey: String,
    @b_2("name")
    val cityName: String,
    @b_2("new")
    val new: String
)
