/*
 * Tracks a heart tap once the hotel's nation info arrives. The click event always gets the hotel
 * info with its wish flag set from the tap, and the add-to-wishlist event fires only when
 * isChecked is true.
 */
package ui.wishlist2

import app.model.NationInfo
import app.model.Wish
import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust

class WishHotelClickAction(
    private val wish: Wish,
    private val position: Int
) : (NationInfo) -> Unit {

    override fun invoke(nationInfo: NationInfo) {
        MyTracker.Wishlist.click_like_wish_hotel(
            wish.wishHotelInfo.copy(isWishHotel = wish.isChecked),
            nationInfo,
            position
        )
        if (wish.isChecked) MyTrackerAdjust.WishList.aj_add_to_wishlist(wish.hotelCode, nationInfo.nationCode, nationInfo.cityName)
    }
}
