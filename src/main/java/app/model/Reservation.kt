package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * 예약 정보
 */
@Parcelize
data class Reservation(
    val bookingCode: String,
    val status: String,
    val statusCode: String,
    val hasCheckinPassed: Boolean,
    val checkin: LocalDate,
    val checkout: LocalDate,
    val duration: Int,
    val hotelId: String,
    val hotelName: String,
    val cityName: String,
    val countryCode: String,
    val countryName: String,
    val imageUrl: String,
    val totalRoomPaxCnt: String,
    val bookingDate: LocalDate,
    val cancelDeadlineDateTime: LocalDateTime?,
    val isAvailableCancel: Boolean,
    val paxInfo: List<PaxInfo>,
    val roomName: List<String>,
    val includeMeal: Boolean,
    val specialRequest: List<String>,
    val sellingAct: Float,
    val sellingCurrency: CurrencyCode,
    val sellingDiscount: Float
) : Parcelable
