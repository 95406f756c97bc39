/*
 * Carries hotel search results for one city, with filtered and available result counts, an
 * optional provider list, a country and a currency code.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * providers and country may be null while results is non-null; instances are nested in
 * CityOfCountryModel.result.
 */
data class CityOfCountryHotelsResponse(
    @SerializedName("isComplete")
    val isComplete: Boolean,
    @SerializedName("totalFilteredResults")
    val totalFilteredResults: Int,
    @SerializedName("totalAvailableResults")
    val totalAvailableResults: Int,
    @SerializedName("providers")
    val providers: List<ProviderModel>?,
    @SerializedName("results")
    val results: List<HotelModel>,
    @SerializedName("country")
    val country: String?,
    @SerializedName("currencyCode")
    val currencyCode: String
)
