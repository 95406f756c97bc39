/*
 * Gson model mapping an attachment's id, content URL, width and height from snake_case JSON keys.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class AttachmentModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("content_url")
    val contentUrl: String,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int,
)
