/*
 * Declares Retrofit POSTs that list and cancel reservations, each sending a string map as its
 * body.
 */
package network.api

import com.valrevo.staypia.data.network.model.CancelReservationResponse
import com.valrevo.staypia.data.network.model.CancelledReservationResponse
import com.valrevo.staypia.data.network.model.ReservationResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface BookingApi {

    @POST("booking_list")
    fun getReservations(@Body body: Map<String, String>): Single<ReservationResponse>

    /**
     * Same path and method as getReservations, so the body map is the only thing that separates
     * the two requests.
     */
    @POST("booking_list")
    fun getCancelledReservations(@Body body: Map<String, String>): Single<CancelledReservationResponse>

    @POST("booking_cancel")
    fun cancelReservation(@Body body: Map<String, String>): Single<CancelReservationResponse>
}
