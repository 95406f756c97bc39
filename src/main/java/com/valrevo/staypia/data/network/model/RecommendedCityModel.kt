package com.valrevo.staypia.data.network.model

import mb.b_2

/**
 * Separate from BelvoVexCitiesCityModel; this one carries a placeKey instead of a slug
 * and destination.
 */
data class RecommendedCityModel(
    @b_2("c") val countryCode: String,
    @b_2("n") val name: String,
    @b_2("k") val placeKey: String
)
