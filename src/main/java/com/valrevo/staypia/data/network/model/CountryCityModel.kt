/*
 * Gson shape of one city entry; the JSON keys differ from the property names, so the
 * SerializedName values must match the server.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class CountryCityModel(
    @SerializedName("nation_code") val countryCode: String,
    @SerializedName("ci_url_slug") val placeKey: String,
    @SerializedName("name") val cityName: String,
    @SerializedName("ci_code") val cityCode: String,
    @SerializedName("image_url") val imageUrl: String
)
