/*
 * Holds one rate offer with its price figures, a booking link and a room name; it refers to its
 * provider by index instead of embedding it.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys case-sensitively, so "discount_Rate" must match the JSON's spelling exactly.
 */
data class RateModel(
    @SerializedName("providerIndex")
    val providerIndex: Int,
    @SerializedName("totalRate")
    val totalRate: Float,
    @SerializedName("discount_Rate")
    val discountRate: Float,
    @SerializedName("is_staypia")
    val isStaypia: Boolean,
    @SerializedName("bookUri")
    val bookUri: String,
    @SerializedName("roomName")
    val roomName: String
)
