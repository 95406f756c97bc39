package com.valrevo.staypia.data.network.model

import java.time.LocalDate
import mb.b_2

/**
 * Nothing here checks that startDate falls on or before endDate.
 */
data class PromotionModel(
    @b_2("start_date")
    val startDate: LocalDate,
    @b_2("end_date")
    val endDate: LocalDate,
    @b_2("promotion_url")
    val url: String
)
