/*
 * Gson maps one country's hotels; the JSON key "nation_code", not "country_code", fills
 * countryCode.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class HotelOfCountryModel(
    @SerializedName("country_name")
    val countryName: String,
    @SerializedName("nation_code")
    val countryCode: String,
    @SerializedName("data")
    val data: List<MainHotelModel>
)
