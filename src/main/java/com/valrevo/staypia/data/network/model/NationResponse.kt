/*
 * Wraps the response's nation_info object, which Gson parses into a NationInfoModel.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class NationResponse(
    @SerializedName("nation_info") val nationInfo: NationInfoModel
)
