/*
 * Gson model of a cancellation reply: numeric errorCode with errorDesc text, plus an optional
 * isCancel_ability string.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class CancelReservationResponse(
    @SerializedName("errorCode")
    val errorCode: Int,
    @SerializedName("errorDesc")
    val errorDesc: String,
    @SerializedName("isCancel_ability")
    val isCancelAbility: String?
)
