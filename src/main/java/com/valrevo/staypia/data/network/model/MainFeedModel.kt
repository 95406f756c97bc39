package com.valrevo.staypia.data.network.model

import mb.b_2

/**
 * One feed module. moduleType and data are non-null, so callers can branch on moduleType and
 * iterate data without null checks.
 */
data class MainFeedModel(
    @b_2("module_type")
    val moduleType: String,

    @b_2("title")
    val title: String?,

    @b_2("sub_title")
    val subTitle: String?,

    @b_2("image_url")
    val imageUrl: String?,

    @b_2("video_url")
    val videoUrl: String?,

    @b_2("mp4_url")
    val mp4Url: String?,

    @b_2("description")
    val description: String?,

    @b_2("destination")
    val destination: String?,

    @b_2("destination_name")
    val destinationName: String?,

    @b_2("profile_url")
    val profileUrl: String?,

    @b_2("data")
    val data: List<MainFeedDataModel>
)
