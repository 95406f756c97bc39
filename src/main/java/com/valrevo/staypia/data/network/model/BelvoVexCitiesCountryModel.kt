package com.valrevo.staypia.data.network.model

import mb.b_2

/**
 * Middle level, one country within an area, holding its cities.
 */
data class BelvoVexCitiesCountryModel(
    @b_2("country") val name: String,
    @b_2("data") val cityList: List<BelvoVexCitiesCityModel>
)
