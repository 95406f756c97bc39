package data.entity

import java.time.LocalDate

/**
 * placeType, image and hotelId may be null, but the check-in and check-out dates may not.
 */
data class SearchHistoryEntity(
    val id: String,
    val name: String,
    val placeKey: String,
    val placeType: String?,
    val image: String?,
    val checkIn: LocalDate,
    val checkOut: LocalDate,
    val rooms: String,
    val hotelId: String?
)
