/*
 * Maps one influencer feed entry from JSON with Gson, binding mostly snake_case keys onto
 * camelCase properties.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Followers and likes each arrive twice, as a raw Int and as a String. The key na_code fills
 * countryCode and feed_image fills feedImageUrl, the only nullable field.
 */
data class InfluencerFeedModel(
    @SerializedName("feed_pk")
    val feedPk: Int,

    @SerializedName("feed_type")
    val feedType: String,

    @SerializedName("influencer_id")
    val influencerId: String,

    @SerializedName("influencer_page_url")
    val influencerPageUrl: String,

    @SerializedName("followers_raw")
    val followersRaw: Int,

    @SerializedName("followers")
    val followers: String,

    @SerializedName("likes_raw")
    val likesRaw : Int,

    @SerializedName("likes")
    val likes : String,

    @SerializedName("feed_content")
    val feedContent : String,

    @SerializedName("feed_image")
    val feedImageUrl : String?,

    @SerializedName("hotel_id")
    val hotelId : Int,

    @SerializedName("city_id")
    val cityId : Int,

    @SerializedName("city")
    val city : String,

    @SerializedName("city_url_slug")
    val cityUrlSlug : String,

    @SerializedName("na_code")
    val countryCode : String
)
