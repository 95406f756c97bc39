/*
 * Gson model of an inquiry list; total is read from "total_cnt", apart from the requests list.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class InquiryListResponse(
    @SerializedName("sub")
    val sub: String,
    @SerializedName("total_cnt")
    val total: Int,
    @SerializedName("requests")
    val requests: List<InquiryModel>,
)
