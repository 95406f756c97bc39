/*
 * Holds the closed set of filters a search can carry: a nightly price, star ratings, one user
 * rating, property types or facilities. Because the class is sealed, a when over it can be
 * exhaustive without an else branch.
 */
package app.search.filter

import app.model.Facility
import app.model.Price
import app.model.PropertyType
import app.model.StarRating
import app.model.UserRating

sealed class SearchFilter {
    data class PricePerNight(
        val pricePerNight: Price,
    ) : SearchFilter()

    data class HotelRatings(
        val starRatings: List<StarRating>,
    ) : SearchFilter()

    data class UserRatings(
        val userRating: UserRating,
    ) : SearchFilter()

    data class AccommodationType(
        val propertyTypes: List<PropertyType>,
    ) : SearchFilter()

    data class OtherFeatures(
        val facilities: List<Facility>,
    ) : SearchFilter()
}
