/*
 * Gson target for one country, nesting its cities under the JSON key data.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class BelvoVexCitiesCountryModel(
    @SerializedName("country") val name: String,
    @SerializedName("data") val cityList: List<BelvoVexCitiesCityModel>
)
