/*
 * Handles a tap on a popular hotel. It passes the hotel id and a PopularHotelClick to
 * searchCities, then opens the hotel profile web view with a Hotel copied from the MainHotel.
 */
package app.home.tutorial

import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity
import app.model.Hotel
import app.model.MainHotel
import app.model.Place

internal class HotelClickHandler(private val fragment: HomeFragment) : (Int, MainHotel) -> Unit {

    override fun invoke(position: Int, hotel: MainHotel) {
        fragment.homeViewModel.searchCities(hotel.id, PopularHotelClick(position, hotel))

        // Fields that MainHotel does not supply get defaults: empty review and rate lists and
        // coordinates of 0.0. Null star and guest ratings become 0.
        WebViewActivity.startHotelProfile(
            fragment.requireContext(),
            Hotel(
                id = hotel.id,
                key = hotel.key,
                name = hotel.name,
                place = Place(hotel.place.key, hotel.place.name),
                address = hotel.address,
                images = hotel.images,
                reviewQuotes = emptyList(),
                rates = emptyList(),
                starRating = hotel.starRating ?: 0,
                guestRating = hotel.guestRating ?: 0f,
                latitude = 0.0,
                longitude = 0.0,
                profileUrl = hotel.profileUrl,
                placeFullName = hotel.placeFullName,
                currency = hotel.currency,
                isWishHotel = hotel.isWishHotel
            )
        )
    }
}
