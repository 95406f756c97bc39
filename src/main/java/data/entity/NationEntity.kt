package data.entity

import java.time.LocalDate

/**
 * Equality and hashCode compare all six fields, including registrationDate.
 */
data class NationEntity(
    val hotelId: String,
    val nationCode: String,
    val nationName: String,
    val cityCode: Int,
    val cityName: String,
    val registrationDate: LocalDate
)
