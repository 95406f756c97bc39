/*
 * Gson-mapped page of finder results: JSON "total" becomes totalCount, and "data" becomes the
 * result list.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class FinderResultListResponse(
    @SerializedName("total")
    val totalCount: Int,
    @SerializedName("data")
    val finderResultList: List<FinderResultModel>
)
