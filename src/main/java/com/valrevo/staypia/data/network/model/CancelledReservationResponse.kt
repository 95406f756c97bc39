/*
 * Wraps the cancelled-reservations reply: an error code and description, a log id, and the
 * rev_info list of cancelled bookings.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class CancelledReservationResponse(
    @SerializedName("errorCode")
    val errorCode: Int,
    @SerializedName("errorDesc")
    val errorDesc: String,
    @SerializedName("rev_info")
    val reservationInfo: List<CancelledReservationModel>,
    @SerializedName("log_id")
    val logId: String,
)
