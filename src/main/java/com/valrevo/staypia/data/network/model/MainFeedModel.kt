/*
 * Describes one module of the feed, built by Gson from JSON; moduleType labels the module and data
 * holds its MainFeedDataModel items.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Only moduleType and data are typed non-null, yet a missing key still leaves them null after Gson
 * parsing.
 */
data class MainFeedModel(
    @SerializedName("module_type")
    val moduleType: String,

    @SerializedName("title")
    val title: String?,

    @SerializedName("sub_title")
    val subTitle: String?,

    @SerializedName("image_url")
    val imageUrl: String?,

    @SerializedName("video_url")
    val videoUrl: String?,

    @SerializedName("mp4_url")
    val mp4Url: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("destination")
    val destination: String?,

    @SerializedName("destination_name")
    val destinationName: String?,

    @SerializedName("profile_url")
    val profileUrl: String?,

    @SerializedName("data")
    val data: List<MainFeedDataModel>
)
