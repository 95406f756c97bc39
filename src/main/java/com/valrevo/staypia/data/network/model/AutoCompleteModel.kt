/*
 * Gson model for one autocomplete result, mapping terse one- or two-letter JSON keys onto
 * descriptive Kotlin property names.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Only hotelCountStr is declared nullable, and searchable comes through as an Int rather than a
 * Boolean.
 */
data class AutoCompleteModel(
    @SerializedName("cc")
    val countryCode: String,
    @SerializedName("n")
    val placeName: String,
    @SerializedName("k")
    val placeKey: String,
    @SerializedName("hc")
    val hotelCount: Int,
    @SerializedName("h")
    val hotelCountStr: String?,
    @SerializedName("s")
    val searchable: Int,
    @SerializedName("p")
    val geographicalHierarchy: List<String>,
    @SerializedName("ri")
    val resultNumber: Int,
    @SerializedName("si")
    val searchId: Int,
    @SerializedName("t")
    val type: String,
    @SerializedName("tn")
    val prettyPrintType: String
)
