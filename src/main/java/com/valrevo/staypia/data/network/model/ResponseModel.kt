/*
 * Reads only an error code and description, and both are nullable.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class ResponseModel(
    @SerializedName("errorCode")
    val errorCode: Int?,

    @SerializedName("errorDesc")
    val errorDesc: String?
)
