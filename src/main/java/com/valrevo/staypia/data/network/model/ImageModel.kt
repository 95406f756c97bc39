/*
 * Gson-read image record: nullable small and large links plus a non-null sprite list.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class ImageModel(
    @SerializedName("small")
    val small: String?,

    @SerializedName("large")
    val large: String?,

    @SerializedName("sprites")
    val sprites: List<SpriteModel>
)
