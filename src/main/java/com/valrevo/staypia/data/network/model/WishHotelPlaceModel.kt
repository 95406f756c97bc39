/*
 * Carries a place's key and name, read from JSON keys of the same names.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class WishHotelPlaceModel(
    @SerializedName("key")
    val key: String,
    @SerializedName("name")
    val name: String,
)
