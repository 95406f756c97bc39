package com.valrevo.staypia.data.network.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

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
