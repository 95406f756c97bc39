/*
 * Like-click tracking callback that always reports the hotel copy as wished.
 */
package app.webview

import app.model.NationInfo
import app.model.WishHotel2
import com.valrevo.staypia.core.utils.ga.MyTracker

class HotelLikeAction(private val wishHotel: WishHotel2) : (NationInfo) -> Unit {
    override fun invoke(nation: NationInfo) {
        MyTracker.HotelProfile.click_like_hotel(wishHotel.copy(isWishHotel = true), nation)
    }
}
