/*
 * Gson parses a place that carries only a key and a name into PlaceModel.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class PlaceModel (
    @SerializedName(value = "key")
    val key: String,
    @SerializedName(value = "name")
    val name: String
)
