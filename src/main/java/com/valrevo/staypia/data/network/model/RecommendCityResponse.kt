package com.valrevo.staypia.data.network.model

import mb.b_2

/**
 * The cities sit under a "data" key rather than at the top level.
 */
data class RecommendCityResponse(
    @b_2("data")
    val data: List<RecommendCityModel>
)
