/*
 * Gson shape of the config response: error code and text, app version data, and a promotion that
 * may be null.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class ConfigModel(
    @SerializedName("errorCode") val errorCode: Int,
    @SerializedName("errorDesc") val errorDesc: String,
    @SerializedName("app_version") val appVersion: AppVersionModel,
    @SerializedName("kr_open_promotion_event") val krOpenPromotion: PromotionModel?
)
