/*
 * Once a wished hotel's nation info is known, reports the click to two trackers. The first gets
 * the wish info and list position. The second gets a hotel-detail event with the hotel code,
 * nation code and city name, tagged with the wishlist path.
 */
package app.wishlist

import app.model.NationInfo
import app.model.Wish
import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust

class TrackWishHotelListener(
    private val wish: Wish,
    private val position: Int
) : (NationInfo) -> Unit {
    override fun invoke(nationInfo: NationInfo) {
        MyTracker.Wishlist.click_wish_hotel(wish.wishHotelInfo, nationInfo, position)
        MyTrackerAdjust.Search.aj_hotel_detail(
            wish.hotelCode,
            nationInfo.nationCode,
            nationInfo.cityName,
            MyTrackerAdjust.Path.WISHLIST
        )
    }
}
