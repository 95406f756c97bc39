/*
 * Gson reads four integer fields of a sprite from JSON, and none of them is nullable.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class SpriteModel(
    @SerializedName("height")
    val height: Int,
    @SerializedName("width")
    val width: Int,
    @SerializedName("x")
    val x: Int,
    @SerializedName("classification")
    val classification: Int,
)
