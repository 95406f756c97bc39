/*
 * Logs a heart tap on a trending hotel. wasWished holds the state before the tap, so the tracked
 * copy of the hotel carries the new state. An add-to-wishlist event is sent only when the tap adds
 * the hotel.
 */
package app.home.tutorial

import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import app.model.MainHotel
import app.model.NationInfo

class PopularHotelWishClick(
    private val position: Int,
    private val hotel: MainHotel,
    private val wasWished: Boolean
) : (NationInfo) -> Unit {
    override fun invoke(nationInfo: NationInfo) {
        MyTracker.Main.click_main_popular_hotel_wish(position, hotel.copy(isWishHotel = !wasWished), nationInfo)
        if (!wasWished) {
            MyTrackerAdjust.WishList.aj_add_to_wishlist(hotel.id, nationInfo.nationCode, nationInfo.cityName)
        }
    }
}
