/*
 * Top-level feed payload from Gson: a moreKey string plus the MainFeedModel list.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class MainFeedResponse(
    @SerializedName("more_key")
    val moreKey: String,
    @SerializedName("result")
    val result: List<MainFeedModel>
)
