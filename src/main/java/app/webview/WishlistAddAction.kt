/*
 * Callback that sends an add-to-wishlist tracking event with the hotel id plus the nation's code
 * and city name.
 */
package app.webview

import app.model.NationInfo
import app.model.WishHotel2
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust

class WishlistAddAction(private val wishHotel: WishHotel2) : (NationInfo) -> Unit {
    override fun invoke(nation: NationInfo) {
        MyTrackerAdjust.WishList.aj_add_to_wishlist(wishHotel.id, nation.nationCode, nation.cityName)
    }
}
