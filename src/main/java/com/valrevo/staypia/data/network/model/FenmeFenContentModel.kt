package com.valrevo.staypia.data.network.model

import app.json.JsonObject
import annotation.SerializedName

/**
 * garsatorList keeps raw JsonObject entries, so callers must read their fields themselves.
 */
data class FenmeFenContentModel(
    @SerializedName("fc_title")
    val title: String,
    @SerializedName("fc_garsator_category")
    val garsatorCategory: String,
    @SerializedName("garsator")
    val garsatorList: List<JsonObject>,
)
