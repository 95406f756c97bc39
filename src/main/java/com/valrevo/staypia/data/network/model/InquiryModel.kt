/*
 * Gson model of one inquiry; Gson has no built-in java.time adapter, so createdAt and updatedAt
 * need a registered OffsetDateTime adapter, and errorDesc comes from the capitalized "Error" key.
 */
package com.valrevo.staypia.data.network.model

import java.time.OffsetDateTime
import com.google.gson.annotations.SerializedName

data class InquiryModel(
    @SerializedName("request_id")
    val requestId: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("created_at")
    val createdAt: OffsetDateTime,
    @SerializedName("updated_at")
    val updatedAt: OffsetDateTime,
    @SerializedName("Error")
    val errorDesc: String?,
)
