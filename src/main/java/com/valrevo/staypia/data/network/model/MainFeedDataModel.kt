package com.valrevo.staypia.data.network.model

import mb.b_2

/**
 * One feed item. countryName is the only non-null String here, so it needs no null check. Every
 * other text and URL field may be null.
 */
data class MainFeedDataModel(
    @b_2("ci_code")
    val ciCode: Int,

    @b_2("staypia_ci_code")
    val staypiaCiCode: Int,

    @b_2("bd_category")
    val bdCategory: String?,

    @b_2("cd_nickname")
    val cdNickname: String?,

    @b_2("bd_country")
    val bdCountryCode: String?,

    @b_2("cd_country")
    val cdCountryCode: String?,

    @b_2("cd_idx")
    val cdIdx: Int,

    @b_2("country_name")
    val countryName: String,

    @b_2("title")
    val title: String?,

    @b_2("sub_title")
    val subTitle: String?,

    @b_2("destination")
    val destination: String?,

    @b_2("staypia_city_name")
    val staypiaCityName: String?,

    @b_2("icon_url")
    val iconUrl: String?,

    @b_2("video_url")
    val videoUrl: String?,

    @b_2("image_url")
    val imageUrl: String?
)
