/*
 * Gson fills one booking provider's code, name, logo and two Boolean flags from JSON.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * These JSON keys are camelCase, unlike the snake_case keys of most other models here.
 */
data class ProviderModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("isDirect")
    val isDirect: Boolean,
    @SerializedName("isLanguageSupported")
    val isLanguageSupported: Boolean
)
