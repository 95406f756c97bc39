/*
 * Gson maps one finder result object onto FinderResultModel, renaming JSON keys such as "area" to
 * areaName and "url" to webUrl.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject

/**
 * Entries under "garsator_data" stay as raw Gson JsonObject values, so their fields are not typed
 * here and must be read by key.
 */
data class FinderResultModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("area")
    val areaName: String,
    @SerializedName("area_code")
    val areaCode: String,
    @SerializedName("country_name")
    val countryName: String,
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("url")
    val webUrl: String,
    @SerializedName("url_dev")
    val webUrlDev: String,
    @SerializedName("image")
    val imageUrl: String,
    @SerializedName("image_ho")
    val imageHoUrl: String,
    @SerializedName("garsator_data")
    val garsatorList: List<JsonObject>
)
