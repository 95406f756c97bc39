/*
 * Gson reads two image strings and a sprite list from JSON, and each of the three may be null.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class WishHotelImageModel(
    @SerializedName("small")
    val small: String?,
    @SerializedName("large")
    val large: String?,
    @SerializedName("sprites")
    val sprites: List<WishSpriteModel>?,
)
