/*
 * Gson model for one module: name, type and icon URL are strings, while data stays as raw
 * JsonObject entries for callers to read.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class FenmeFenModuleModel(
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("data")
    val data: List<JsonObject>,
    @SerializedName("category_icon")
    val iconUrl: String,
)
