/*
 * Gson parses the place object inside a hotel record into MainHotelPlaceModel, reading id, name,
 * fullName and key by their JSON keys.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class MainHotelPlaceModel (
    @SerializedName(value = "id")
    val id: String,
    @SerializedName(value = "name")
    val name: String,
    @SerializedName(value = "fullName")
    val fullName: String,
    @SerializedName(value = "key")
    val key: String
)
