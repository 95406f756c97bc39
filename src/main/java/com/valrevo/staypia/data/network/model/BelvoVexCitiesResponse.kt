package com.valrevo.staypia.data.network.model

import mb.b_2

/**
 * errorCode and errorDesc are nullable, while areaList is declared non-null.
 */
data class BelvoVexCitiesResponse(
    @b_2("errorCode") val errorCode: Int?,
    @b_2("errorDesc") val errorDesc: String?,
    @b_2("data") val areaList: List<BelvoVexCitiesAreaModel>
)
