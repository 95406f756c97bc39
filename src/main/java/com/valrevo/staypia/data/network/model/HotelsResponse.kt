/*
 * Holds one hotel search reply as read by Gson, with each property bound to the JSON key given in
 * its SerializedName annotation.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Filtered and available result counts are kept as separate fields; only providers and country are
 * declared nullable.
 */
data class HotelsResponse(
    @SerializedName("isComplete")
    val isComplete : Boolean,

    @SerializedName("destination")
    val destination: DestinationModel,

    @SerializedName("totalFilteredResults")
    val totalFilteredResults : Int,

    @SerializedName("totalAvailableResults")
    val totalAvailableResults : Int,

    @SerializedName("providers")
    val providers : List<ProviderModel>?,

    @SerializedName("results")
    val results : List<HotelModel>,

    @SerializedName("country")
    val country : String?,

    @SerializedName("currencyCode")
    val currencyCode : String

)
