/*
 * Holds one cancelled booking decoded from JSON, with Gson's @SerializedName mapping the mixed
 * snake_case and camelCase wire keys onto Kotlin properties; lists of these arrive in
 * CancelledReservationResponse under rev_info.
 */
package com.valrevo.staypia.data.network.model

import java.time.LocalDate

import com.google.gson.annotations.SerializedName

/**
 * Only cityName and sellingCurrency are declared nullable; totalRoomPaxCnt and cancelPrice stay
 * strings while sellingAct is a Float, so price arithmetic must parse them first.
 */
data class CancelledReservationModel(
    @SerializedName("booking_code")
    val bookingCode: String,
    @SerializedName("booking_status")
    val status: String,
    @SerializedName("booking_status_code")
    val statusCode: String,
    @SerializedName("checkin")
    val checkin:LocalDate,
    @SerializedName("checkout")
    val checkout: LocalDate,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("hotelName")
    val hotelName: String,
    @SerializedName("city_name")
    val cityName: String?,
    @SerializedName("country_name")
    val countryName: String,
    @SerializedName("totalRoomPaxCnt")
    val totalRoomPaxCnt: String,
    @SerializedName("cancel_reason")
    val cancelReason : String,
    @SerializedName("booking_cancel_date")
    val bookingCancelDate: LocalDate,
    @SerializedName("selling_act")
    val sellingAct: Float,
    @SerializedName("selling_currency")
    val sellingCurrency: String?,
    @SerializedName("cancel_price")
    val cancelPrice: String
)
