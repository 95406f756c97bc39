package repository

import app.misc.AppSchedulers
import app.model.CancelResult
import app.model.CancelledReservation
import app.model.CurrencyCode
import app.model.PaxInfo
import app.model.Reservation
import app.data.mapping.ReservationCancelMapper
import com.valrevo.staypia.data.network.model.CancelReservationResponse
import com.valrevo.staypia.data.network.model.CancelledReservationResponse
import config.ConfigStore
import io.reactivex.rxjava3.functions.Function
import session.BookingSession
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

    /** The mappers ReservationCancelMapper checks before mapping (their mapping runs in it). */
    @JvmField val bookingSession = BookingSession()
    @JvmField val configStore = ConfigStore()

    fun getReservations(): Single<List<Reservation>> =
        api.getReservations(mapOf("sub" to Amplify.Auth.currentUser.userId))
            .map { response -> response.reservationInfo.map { toReservation(it) } }
            .subscribeOn(AppSchedulers.ioScheduler)

    /**
     * The user's cancelled bookings: the same list call with "booking_status" "cancelled", mapped by
     * ReservationCancelMapper kind 0.
     */
    @Suppress("UNCHECKED_CAST")
    fun getCancelledReservations(): Single<List<CancelledReservation>> =
        api.getCancelledReservations(mapOf("sub" to Amplify.Auth.currentUser.userId, "booking_status" to "cancelled"))
            .map(ReservationCancelMapper(this, 0) as Function<CancelledReservationResponse, List<CancelledReservation>>)
            .subscribeOn(AppSchedulers.ioScheduler)

    /** The cancel request, its answer mapped to a CancelResult by ReservationCancelMapper kind 1. */
    @Suppress("UNCHECKED_CAST")
    fun cancelReservation(reservation: Reservation): Single<CancelResult> =
        api.cancelReservation(mapOf("sub" to Amplify.Auth.currentUser.userId, "booking_code" to reservation.bookingCode))
            .map(ReservationCancelMapper(this, 1) as Function<CancelReservationResponse, CancelResult>)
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
