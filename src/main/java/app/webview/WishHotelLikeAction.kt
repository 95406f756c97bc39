/*
 * Logs a like click with the wish flag inverted from currentlyLiked: true before the click reports
 * false, false reports true.
 */
package app.webview

import app.model.NationInfo
import app.model.WishHotel2
import com.valrevo.staypia.core.utils.ga.MyTracker

class WishHotelLikeAction(private val wishHotel: WishHotel2, private val currentlyLiked: Boolean) :
    (NationInfo) -> Unit {
    override fun invoke(nation: NationInfo) {
        MyTracker.HotelProfile.click_like_hotel(wishHotel.copy(isWishHotel = !currentlyLiked), nation)
    }
}
