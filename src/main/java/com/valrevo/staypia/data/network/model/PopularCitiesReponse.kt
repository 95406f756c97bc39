/*
 * Gson unwraps the response's data array into a list of PopularCityModel entries.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class PopularCitiesReponse(
    @SerializedName("data")
    val data: List<PopularCityModel>
)
