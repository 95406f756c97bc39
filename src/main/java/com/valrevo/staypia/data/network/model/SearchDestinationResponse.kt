/*
 * Gson builds a destination search result from one JSON object with three parts: a destination
 * list, country cities and popular cities.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class SearchDestinationResponse(
    @SerializedName("destination")
    val destination: List<RecommendedCitiesModel>,
    @SerializedName("country_city")
    val countryCities: CountryCitiesResponse,
    @SerializedName("popular_city")
    val popularCities: PopularCitiesReponse,
)
