/*
 * RecommendedContinentCity is one recommended city with its country code and its place key.
 */
package app.model

data class RecommendedContinentCity(
    val countryCode: String,
    val cityName: String,
    val placeKey: String
)
