/*
 * Wraps one wish-list reply: a total count plus entries parsed as WishListModel.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * total_cnt is kept as a String, so any arithmetic needs a parse first.
 */
data class WishListResponse(
    @SerializedName("total_cnt")
    val totalCount: String,
    @SerializedName("wish_list")
    val wishList: List<WishListModel>,
)
