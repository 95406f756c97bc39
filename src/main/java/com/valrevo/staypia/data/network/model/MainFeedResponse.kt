package com.valrevo.staypia.data.network.model

import mb.b_2

/**
 * moreKey and result are both non-null, so neither needs a null check.
 */
data class MainFeedResponse(
    @b_2("more_key")
    val moreKey: String,
    @b_2("result")
    val result: List<MainFeedModel>
)
