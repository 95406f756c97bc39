/*
 * Gson fills these properties from one popular-city JSON entry, renaming its snake_case keys.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * The "new" value is kept as a raw String, so callers must read its meaning themselves.
 */
data class PopularCityModel(
    @SerializedName("nation_code")
    val countryCode: String,
    @SerializedName("place")
    val placeKey: String,
    @SerializedName("name")
    val cityName: String,
    @SerializedName("new")
    val new: String
)
