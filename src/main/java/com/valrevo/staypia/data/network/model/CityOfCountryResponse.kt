/*
 * Gson shape of a paged city list with its total count.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class CityOfCountryResponse(
    @SerializedName("data") val data: List<CityOfCountryModel>,
    @SerializedName("total_cnt") val totalCount: Int
)
