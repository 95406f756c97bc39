/*
 * Gson model pairing raw JsonObject entries from "garsator_ranking" with typed
 * FenmeFenContentModel sections read from "finder_contents".
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class GarsatorMainResponse(
    @SerializedName("garsator_ranking")
    val garsatorList: List<JsonObject>,
    @SerializedName("finder_contents")
    val fenmeFenContentList: List<FenmeFenContentModel>,
)
