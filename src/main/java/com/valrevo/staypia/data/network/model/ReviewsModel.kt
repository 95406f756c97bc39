/*
 * Gson fills this review summary from JSON; the sentiment may be null, but the review count is a
 * plain Int.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class ReviewsModel(
    @SerializedName("sentiment")
    val sentiment: String?,
    @SerializedName("numberOfReviews")
    val numberOfReviews: Int,
)
