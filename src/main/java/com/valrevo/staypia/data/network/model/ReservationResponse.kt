/*
 * Wraps a reservation reply: an error code and description, the reservations under rev_info, and a
 * log id.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class ReservationResponse(
    @SerializedName("errorCode")
    val errorCode: Int,

    @SerializedName("errorDesc")
    val errorDesc: String,

    @SerializedName("rev_info")
    val reservationInfo: List<ReservationModel>,

    @SerializedName("log_id")
    val logId: String
)
