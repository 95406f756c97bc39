/*
 * Pairs a city's checkin date, name and image URL with its hotel search result; the JSON key
 * destination is exposed as placeCode.
 */
package com.valrevo.staypia.data.network.model

import java.time.LocalDate

import com.google.gson.annotations.SerializedName

data class CityOfCountryModel(
    @SerializedName("destination")
    val placeCode: String,
    @SerializedName("checkin")
    val checkin: LocalDate,
    @SerializedName("city_name")
    val cityName: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("result")
    val result: CityOfCountryHotelsResponse
)
