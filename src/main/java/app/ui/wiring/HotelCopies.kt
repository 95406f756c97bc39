@file:JvmName("HotelCopies")

package app.ui.wiring

import app.model.Hotel
import app.model.HotelList

// The data-class copies that FormFunctions (kind 10, RESET_HOTELS) makes: Java cannot call
// Kotlin's copy with defaults.

/** The hotel with an empty rate list, every other field kept. */
fun withoutRates(hotel: Hotel): Hotel = hotel.copy(rates = emptyList())

/** The list with its hotels replaced, the destination and totals kept. */
fun withHotels(hotelList: HotelList, hotels: List<Hotel>): HotelList = hotelList.copy(hotels = hotels)
