/*
 * Wraps the recommended-city list found under a response's top-level "data" key.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class RecommendCityResponse(
    @SerializedName("data")
    val data: List<RecommendCityModel>
)
