package com.valrevo.staypia.data.network.model

import mb.b_2

/**
 * Top level of the area, country, city nesting; name holds the area label.
 */
data class BelvoVexCitiesAreaModel(
    @b_2("area") val name: String,
    @b_2("data") val countryList: List<BelvoVexCitiesCountryModel>
)
