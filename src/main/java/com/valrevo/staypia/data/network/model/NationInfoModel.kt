/*
 * Gson reads nation and city details from snake_case keys into NationInfoModel; hotelId has no
 * @SerializedName, so Gson matches it by its property name.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class NationInfoModel(
    val hotelId: String = "",
    @SerializedName(value = "nation_code")
    val nationCode: String,
    @SerializedName(value = "nation_name")
    val nationName: String,
    @SerializedName(value = "city_code")
    val cityCode: Int,
    @SerializedName(value = "city_name")
    val cityName: String
)
