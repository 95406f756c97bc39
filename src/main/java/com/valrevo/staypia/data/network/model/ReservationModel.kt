/*
 * Holds one reservation decoded from JSON, with each property bound to its wire key through Gson's
 * SerializedName annotation. Kotlin names often differ from the keys, for example status reads
 * booking_status and includeMeal reads include_meal_type. ReservationResponse carries a list of
 * these under rev_info.
 */
package com.valrevo.staypia.data.network.model

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.LocalTime

/**
 * The flags hasCheckinPassed and isAvailableCancel are typed as strings, not booleans, and
 * totalRoomPaxCnt is a string too. Only cityName, cancelDeadlineDate and cancelDeadlineTime are
 * declared nullable, so code that reads the cancel deadline must handle a missing date or time.
 * The price is held as sellingAct and sellingDiscount in sellingCurrency.
 */
data class ReservationModel(
    @SerializedName("booking_code")
    val bookingCode: String,

    @SerializedName("booking_status")
    val status: String,

    @SerializedName("booking_status_code")
    val statusCode: String,

    @SerializedName("has_checkin_passed")
    val hasCheckinPassed: String,

    @SerializedName("checkin")
    val checkin: LocalDate,

    @SerializedName("checkout")
    val checkout: LocalDate,

    @SerializedName("duration")
    val duration: Int,

    @SerializedName("hotelid")
    val hotelid: String,

    @SerializedName("hotelName")
    val hotelName: String,

    @SerializedName("city_name")
    val cityName: String?,

    @SerializedName("country_code")
    val countryCode: String,

    @SerializedName("country_name")
    val countryName: String,

    @SerializedName("image_url")
    val imageUrl: String,

    @SerializedName("totalRoomPaxCnt")
    val totalRoomPaxCnt: String,

    @SerializedName("booking_date")
    val bookingDate: LocalDate,

    @SerializedName("cancel_deadline_date")
    val cancelDeadlineDate: LocalDate?,

    @SerializedName("cancel_deadline_time")
    val cancelDeadlineTime: LocalTime?,

    @SerializedName("is_available_cancel")
    val isAvailableCancel: String,

    @SerializedName("pax_info")
    val paxInfo: List<PaxInfoModel>,

    @SerializedName("room_name")
    val roomName: List<String>,

    @SerializedName("include_meal_type")
    val includeMeal: String,

    @SerializedName("special_req")
    val specialRequest: List<String>,

    @SerializedName("selling_act")
    val sellingAct: Float,

    @SerializedName("selling_currency")
    val sellingCurrency: String,

    @SerializedName("selling_discount")
    val sellingDiscount: Float
)
