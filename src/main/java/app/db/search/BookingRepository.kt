package app.db.search

import data.entity.NationEntity
import java.time.LocalDate
import nh.b_2
import nh.k_2

/**
 * Booking lookups by nation or by date, and nation search by query text.
 */
interface BookingRepository {
    fun getBookingsFor(entity: NationEntity): b_2
    fun observeSearch(query: String): k_2<NationEntity>
    fun getBookingsOn(date: LocalDate): b_2
}
