/*
 * Gson shape of a file upload reply: a url, a token and a message.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class FileUploadModel(
    @SerializedName("url") val url: String,
    @SerializedName("token") val token: String,
    @SerializedName("msg") val msg: String
)
