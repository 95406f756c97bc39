/*
 * Top-level Gson target for the cities response: nullable error fields plus the area list under
 * data.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class BelvoVexCitiesResponse(
    @SerializedName("errorCode") val errorCode: Int?,
    @SerializedName("errorDesc") val errorDesc: String?,
    @SerializedName("data") val areaList: List<BelvoVexCitiesAreaModel>
)
