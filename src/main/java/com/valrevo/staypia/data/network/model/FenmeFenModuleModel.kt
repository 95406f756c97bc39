package com.valrevo.staypia.data.network.model

import app.json.JsonObject
import annotation.SerializedName

/**
 * One finder module. Its data entries stay raw JsonObject, and the icon comes from
 * "category_icon".
 */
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
