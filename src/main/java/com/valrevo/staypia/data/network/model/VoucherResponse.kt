/*
 * Gson maps a voucher reply from JSON: an error code and description, a PDF download URL and file
 * name, and a log id.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class VoucherResponse(
    @SerializedName("errorCode")
    val errorCode: Int,
    @SerializedName("errorDesc")
    val errorDesc: String,
    @SerializedName("pdf_download_url")
    val pdfDownloadUrl: String,
    @SerializedName("pdf_file_name")
    val pdfFileName: String,
    @SerializedName("log_id")
    val logId: String,
)
