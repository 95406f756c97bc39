/*
 * Gson model grouping four content blocks: country cities, recommended cities, country hotels and
 * influencer feeds, with only the feeds held as a list.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class MainContentsResponse(
    @SerializedName("city_of_country")
    val cityOfCountry: CityOfCountryResponse,
    @SerializedName("recommend_city")
    val recommendCity: RecommendCityResponse,
    @SerializedName("hotel_of_country") val hotelOfCountry: HotelOfCountryModel,
    @SerializedName("influencer_feeds") val influencerFeeds: List<InfluencerFeedModel>,
)
