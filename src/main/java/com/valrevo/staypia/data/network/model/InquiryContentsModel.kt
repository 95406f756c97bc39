/*
 * Gson model of one inquiry message: body text, creation time as an OffsetDateTime, and its
 * attachments.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

data class InquiryContentsModel(
    @SerializedName("body")
    val body: String,

    @SerializedName("created_at")
    val createdAt: OffsetDateTime,

    @SerializedName("attachments")
    val attachments: List<AttachmentModel>
)
