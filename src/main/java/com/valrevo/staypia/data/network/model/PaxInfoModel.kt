/*
 * Gson maps one guest's details from pax_-prefixed JSON keys into PaxInfoModel; nationalityCode
 * takes pax_nationality, while nationality takes the pax_nationality_desc value.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName

data class PaxInfoModel (
    @SerializedName("pax_room_no")
    val paxRoomNo : Int,
    @SerializedName("pax_first_name")
    val firstName : String,
    @SerializedName("pax_last_name")
    val lastName: String,
    @SerializedName("pax_gender")
    val gender: String,
    @SerializedName("pax_nationality")
    val nationalityCode: String,
    @SerializedName("pax_nationality_desc")
    val nationality: String
)
