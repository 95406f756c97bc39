package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Wraps the single list sent under "garsator_list".
 */
data class FenmeFenResponse(
    @SerializedName("garsator_list")
    val fenmeFenModules: List<FenmeFenModuleModel>,
)
