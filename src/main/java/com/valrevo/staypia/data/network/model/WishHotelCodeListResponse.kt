/*
 * Gson reads the wished hotel codes as a plain list of strings.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class WishHotelCodeListResponse(
    @SerializedName("wish_htl_list")
    val wishHotelCodeList: List<String>,
)
