/*
 * Gson shape carrying a single country code read from key cc.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class CountryCodeModel(
    @SerializedName("cc") val countryCode: String
)
