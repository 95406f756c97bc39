/*
 * Gson model pairing a request id with one contents entry and a list of comments.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * The contents entry and every comment share the InquiryContentsModel shape.
 */
data class InquiryAnswerResponse(
    @SerializedName("request_id")
    val requestId: String,

    @SerializedName("contents")
    val contents: InquiryContentsModel,

    @SerializedName("comments")
    val comments: List<InquiryContentsModel>
)
