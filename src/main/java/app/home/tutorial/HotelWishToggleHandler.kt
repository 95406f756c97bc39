/*
 * Forwards a wish tap, with the hotel's list position, to the home view model's onHotelClicked.
 */
package app.home.tutorial

import app.model.MainHotel

/**
 * wish 클릭
 */
internal class HotelWishToggleHandler(private val fragment: HomeFragment) : (Int, MainHotel) -> Unit {
    override fun invoke(position: Int, hotel: MainHotel) {
        fragment.homeViewModel.onHotelClicked(hotel, position)
    }
}
