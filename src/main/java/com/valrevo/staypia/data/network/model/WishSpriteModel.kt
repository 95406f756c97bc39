/*
 * Maps four integer JSON fields, height, width, x and classification, onto properties with the
 * same names through Gson.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class WishSpriteModel(
    @SerializedName("height")
    val height: Int,
    @SerializedName("width")
    val width: Int,
    @SerializedName("x")
    val x: Int,
    @SerializedName("classification")
    val classification: Int,
)
