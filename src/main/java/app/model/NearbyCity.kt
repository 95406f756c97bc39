/*
 * Plain value class for a nearby city, with no parceling or JSON mapping.
 */
package app.model

data class NearbyCity(
    val countryCode: String,
    val placeKey: String,
    val cityName: String,
    val cityCode: String,
    val imageUrl: String
)
