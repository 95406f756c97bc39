/*
 * Holds one item inside a feed module, built by Gson from JSON with each property bound to its
 * snake_case key through @SerializedName.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * When a key is absent, Gson leaves ciCode, staypiaCiCode and cdIdx at 0 and may leave countryName
 * null despite its non-null type, because Gson sets fields without Kotlin's null checks.
 */
data class MainFeedDataModel(
    @SerializedName("ci_code")
    val ciCode: Int,

    @SerializedName("staypia_ci_code")
    val staypiaCiCode: Int,

    @SerializedName("bd_category")
    val bdCategory: String?,

    @SerializedName("cd_nickname")
    val cdNickname: String?,

    @SerializedName("bd_country")
    val bdCountryCode: String?,

    @SerializedName("cd_country")
    val cdCountryCode: String?,

    @SerializedName("cd_idx")
    val cdIdx: Int,

    @SerializedName("country_name")
    val countryName: String,

    @SerializedName("title")
    val title: String?,

    @SerializedName("sub_title")
    val subTitle: String?,

    @SerializedName("destination")
    val destination: String?,

    @SerializedName("staypia_city_name")
    val staypiaCityName: String?,

    @SerializedName("icon_url")
    val iconUrl: String?,

    @SerializedName("video_url")
    val videoUrl: String?,

    @SerializedName("image_url")
    val imageUrl: String?
)
