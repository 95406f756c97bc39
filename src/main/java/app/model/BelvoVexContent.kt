/*
 * Groups three separate city lists into one immutable data value.
 */
package app.model

data class BelvoVexContent(
    val continentCities: List<RecommendedContinentCities>,
    val nearbyCities: List<NearbyCity>,
    val trendCities: List<TrendCity>,
)
