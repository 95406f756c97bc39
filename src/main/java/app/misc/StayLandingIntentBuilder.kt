/*
 * Fills a given Intent to view the landing web page for a chosen rate. It puts the booking URI,
 * the room and hotel names, the ISO check-in and check-out dates, the room count and an optional
 * provider logo into query parameters.
 */
package app.misc

import android.content.Intent
import android.net.Uri
import app.model.Hotel
import app.model.Rate
import app.util2.AppUtils
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import links.WebUrl

class StayLandingIntentBuilder(
    private val booking: Rate,
    private val hotel: Hotel,
    private val checkIn: LocalDate,
    private val checkOut: LocalDate,
    private val rooms: String?
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.action = Intent.ACTION_VIEW
        // Uri.Builder encodes each value. Rooms falls back to "2" when null, and logo is added
        // only when the rate has a provider.
        intent.data = Uri.parse(WebUrl.STAYPIA_LANDING.getUrl())
            .buildUpon()
            .appendQueryParameter("bookUri", booking.bookUri)
            .appendQueryParameter("roomName", booking.roomName)
            .appendQueryParameter("hotelName", hotel.name)
            .appendQueryParameter("checkin", AppUtils.formatDateWith(checkIn, DateTimeFormatter.ISO_DATE))
            .appendQueryParameter("checkout", AppUtils.formatDateWith(checkOut, DateTimeFormatter.ISO_DATE))
            .appendQueryParameter("rooms", rooms ?: "2")
            .apply { booking.provider?.let { appendQueryParameter("logo", it.logo) } }
            .build()
    }
}
