/*
 * Gson model carrying the minimum version read from aos_minimum_version.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class AppVersionModel(
    @SerializedName("aos_minimum_version")
    val aosMinVersion: String,
)
