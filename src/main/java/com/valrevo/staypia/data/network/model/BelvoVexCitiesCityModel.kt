package com.valrevo.staypia.data.network.model

import mb.b_2

/**
 * Innermost level of the nesting; all four fields are non-null Strings.
 */
data class BelvoVexCitiesCityModel(
    @b_2("ci_code") val code: String,
    @b_2("ci_url_slug") val slug: String,
    @b_2("city_name") val name: String,
    @b_2("destination") val destination: String
)
