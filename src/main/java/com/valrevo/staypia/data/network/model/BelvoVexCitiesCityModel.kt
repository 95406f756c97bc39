/*
 * Gson target for the innermost city entry; the prefixed JSON keys map onto plain property names.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class BelvoVexCitiesCityModel(
    @SerializedName("ci_code") val code: String,
    @SerializedName("ci_url_slug") val slug: String,
    @SerializedName("city_name") val name: String,
    @SerializedName("destination") val destination: String
)
