/*
 * Gson shape of one destination: id, key, short and full names, and its latitude and longitude as
 * doubles.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class DestinationModel(
    @SerializedName("id") val id: String,
    @SerializedName("key") val key: String,
    @SerializedName("name") val name: String,
    @SerializedName("fullName") val fullName: String,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
)
