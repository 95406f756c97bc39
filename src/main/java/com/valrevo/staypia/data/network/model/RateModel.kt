package com.valrevo.staypia.data.network.model

import mb.b_2

/**
 * The rates are Float, so totals can lose precision; the key "discount_Rate" keeps its capital R.
 */
data class RateModel(
    @b_2("providerIndex")
    val providerIndex: Int,
    @b_2("totalRate")
    val totalRate: Float,
    @b_2("discount_Rate")
    val discountRate: Float,
    @b_2("is_staypia")
    val isStaypia: Boolean,
    @b_2("bookUri")
    val bookUri: String,
    @b_2("roomName")
    val roomName: String
)
