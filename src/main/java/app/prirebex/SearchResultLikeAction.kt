/*
 * Sends analytics events when a hotel's like button is tapped on the map. The event is given the
 * item with its wish flag already toggled, so it reports the state after the tap. The currency
 * falls back to USD when currentSearch is null.
 */
package app.prirebex

import app.model.CurrencyCode
import app.model.Hotel
import app.model.NationInfo
import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.map.PrireBexViewModel

class SearchResultLikeAction(private val item: Hotel, private val hotelsViewModel: PrireBexViewModel) : Function2<NationInfo, Int, Unit> {
    override fun invoke(nationInfo: NationInfo, position: Int) {
        MyTracker.Search.click_search_result_map_hotel_like(item.copy(isWishHotel = item.isWishHotel.not()), nationInfo, position, hotelsViewModel.currentSearch ?: CurrencyCode.USD)
        // item still holds the state before the tap, so the wishlist-add event fires only when the
        // hotel was not yet wished.
        if(!item.isWishHotel) {
            MyTrackerAdjust.WishList.aj_add_to_wishlist(item.id, nationInfo.nationCode, nationInfo.cityName)
        }
    }
}
