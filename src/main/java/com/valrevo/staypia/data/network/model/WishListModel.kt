/*
 * Pairs a wish-list entry's pk and hotel code with the full hotel record parsed from its nested
 * wish_htl_info object.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * hi_code fills hotelCode, and htlUseYn stays a raw String.
 */
data class WishListModel(
    @SerializedName("pk")
    val pk: Int,
    @SerializedName("hi_code")
    val hotelCode: String,
    @SerializedName("htl_use_yn")
    val htlUseYn: String,
    @SerializedName("wish_htl_info")
    val with_hotel: WishHotelModel,
)
