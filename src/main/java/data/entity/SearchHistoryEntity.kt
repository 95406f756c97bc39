/*
 * Immutable record of one past search: the place, stay dates, rooms as text, and an optional type,
 * image and hotel id.
 */
package data.entity

import java.time.LocalDate

data class SearchHistoryEntity(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val placeKey: String,
    @JvmField val placeType: String?,
    @JvmField val image: String?,
    @JvmField val checkIn: LocalDate,
    @JvmField val checkOut: LocalDate,
    @JvmField val rooms: String,
    @JvmField val hotelId: String?
)
