/*
 * Gson target for one area entry, holding its name and nested country list.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class BelvoVexCitiesAreaModel(
    @SerializedName("area") val name: String,
    @SerializedName("data") val countryList: List<BelvoVexCitiesCountryModel>
)
