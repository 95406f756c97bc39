/*
 * Gson-mapped wrapper whose JSON "data" object becomes a FileUploadModel.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class FileUploadResponse(
    @SerializedName("data")
    val data: FileUploadModel
)
