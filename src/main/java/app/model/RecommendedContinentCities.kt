/*
 * RecommendedContinentCities is a plain holder for a titled, image-backed group of recommended
 * cities.
 */
package app.model

data class RecommendedContinentCities(
    val title: String,
    val imageUrl: String,
    val hotelCount: Int,
    val cities: List<RecommendedContinentCity>
)
