package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Separate from BelvoVexCitiesCityModel; this one carries a placeKey instead of a slug
 * and destination.
 */
data class RecommendedCityModel(
    @SerializedName("c") val countryCode: String,
    @SerializedName("n") val name: String,
    @SerializedName("k") val placeKey: String
)
