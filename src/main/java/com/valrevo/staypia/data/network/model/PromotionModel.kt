/*
 * Holds a promotion's start and end dates and its link, read from snake_case JSON keys.
 */
package com.valrevo.staypia.data.network.model

import java.time.LocalDate
import com.google.gson.annotations.SerializedName

data class PromotionModel(
    @SerializedName("start_date")
    val startDate: LocalDate,
    @SerializedName("end_date")
    val endDate: LocalDate,
    @SerializedName("promotion_url")
    val url: String
)
