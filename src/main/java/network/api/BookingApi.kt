package network.api

import com.valrevo.staypia.data.network.model.CancelReservationResponse
import com.valrevo.staypia.data.network.model.CancelledReservationResponse
import com.valrevo.staypia.data.network.model.ReservationResponse
import nh.u_2
import retrofit2.http.Body
import retrofit2.http.POST

interface BookingApi {

    /**
     * Both list calls use this one path; the body map must fit the response type each of them
     * parses.
     */
    @POST("booking_list")
    fun getReservations(@Body body: Map<String, String>): u_2<ReservationResponse>

    @POST("booking_list")
    fun getCancelledReservations(@Body body: Map<String, String>): u_2<CancelledReservationResponse>

    @POST("booking_cancel")
    fun cancelReservation(@Body body: Map<String, String>): u_2<CancelReservationResponse>
}
