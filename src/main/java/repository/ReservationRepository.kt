package repository

import app.misc.AppSchedulers
import app.model.CancelResult
import app.model.CancelledReservation
import app.model.CurrencyCode
import app.model.PaxInfo
import app.model.Reservation
import com.amplifyframework.core.Amplify
import com.valrevo.staypia.data.network.model.ReservationModel
import io.reactivex.rxjava3.core.Single
import network.api.BookingApi
import java.time.LocalDateTime

/**
 * The signed-in user's bookings over BookingApi: the reservation list and the cancel request.
 * Requests are sent with the Amplify user id as "sub" and run on the IO scheduler.
 */
class ReservationRepository(@JvmField val api: BookingApi) {

    fun getReservations(): Single<List<Reservation>> =
        api.getReservations(mapOf("sub" to Amplify.Auth.currentUser.userId))
            .map { response -> response.reservationInfo.map { toReservation(it) } }
            .subscribeOn(AppSchedulers.ioScheduler)

    /**
     * The user's cancelled bookings: the same list call with "booking_status" "cancelled". A
     * missing city falls back to the country name.
     */
    fun getCancelledReservations(): Single<List<CancelledReservation>> =
        api.getCancelledReservations(mapOf("sub" to Amplify.Auth.currentUser.userId, "booking_status" to "cancelled"))
            .map { response ->
                response.reservationInfo.map {
                    CancelledReservation(it.bookingCode, it.status, it.statusCode, it.checkin, it.checkout, it.duration, it.hotelName,
                        it.cityName ?: it.countryName, it.countryName, it.totalRoomPaxCnt, it.cancelReason, it.bookingCancelDate,
                        it.sellingAct, CurrencyCode.fromCode(it.sellingCurrency), it.cancelPrice)
                }
            }
            .subscribeOn(AppSchedulers.ioScheduler)

    /**
     * An error code of 0 is SUCCESS. Otherwise a "non-refundable" cancel-ability means the
     * cancellation period has expired; anything else is a FAILURE.
     */
    fun cancelReservation(reservation: Reservation): Single<CancelResult> =
        api.cancelReservation(mapOf("sub" to Amplify.Auth.currentUser.userId, "booking_code" to reservation.bookingCode))
            .map { response ->
                when {
                    response.errorCode == 0 -> CancelResult.SUCCESS
                    response.isCancelAbility == "non-refundable" -> CancelResult.CANCELLATION_PERIOD_EXPIRED
                    else -> CancelResult.FAILURE
                }
            }
            .subscribeOn(AppSchedulers.ioScheduler)

    /**
     * Flags are true only for "Y". A missing city falls back to the country name, and the cancel
     * deadline exists only when both its date and time are given.
     */
    private fun toReservation(model: ReservationModel): Reservation {
        val deadlineDate = model.cancelDeadlineDate
        val deadlineTime = model.cancelDeadlineTime
        return Reservation(
            model.bookingCode,
            model.status,
            model.statusCode,
            model.hasCheckinPassed == "Y",
            model.checkin,
            model.checkout,
            model.duration,
            model.hotelid,
            model.hotelName,
            model.cityName ?: model.countryName,
            model.countryCode,
            model.countryName,
            model.imageUrl,
            model.totalRoomPaxCnt,
            model.bookingDate,
            if (deadlineDate != null && deadlineTime != null) LocalDateTime.of(deadlineDate, deadlineTime) else null,
            model.isAvailableCancel == "Y",
            model.paxInfo.map { PaxInfo(it.paxRoomNo, it.firstName, it.lastName, it.gender, it.nationalityCode, it.nationality) },
            model.roomName,
            model.includeMeal == "Y",
            model.specialRequest,
            model.sellingAct,
            CurrencyCode.fromCode(model.sellingCurrency),
            model.sellingDiscount
        )
    }
}
