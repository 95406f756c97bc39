/*
 * Immutable record that ties a hotel id to its nation, city and registration date.
 */
package data.entity

import java.time.LocalDate

data class NationEntity(
    @JvmField val hotelId: String,
    @JvmField val nationCode: String,
    @JvmField val nationName: String,
    @JvmField val cityCode: Int,
    @JvmField val cityName: String,
    @JvmField val registrationDate: LocalDate
)
