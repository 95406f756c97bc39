/*
 * Gson wrapper that holds only a list of country city entries.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class CountryCitiesResponse(
    @SerializedName("data") val data: List<CountryCityModel>
)
