/*
 * Logs a like-toggle click on a search result hotel. The copy it reports has its wish flag flipped
 * to the state the click produces. The place name must be set, and currency defaults to USD.
 */
package app.search_result

import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.search_result.SearchResultViewModel
import app.model.Hotel
import app.model.NationInfo
import app.model.CurrencyCode

class LikeHotelTracker(
    val viewModel: SearchResultViewModel,
    val hotel: Hotel
) : Function2<NationInfo, Int, Unit> {

    override fun invoke(nationInfo: NationInfo, position: Int) {
        MyTracker.Search.click_search_result_like_hotel(
            viewModel.placeNameState.value!!,
            hotel.copy(isWishHotel = hotel.isWishHotel.not()),
            nationInfo,
            position,
            viewModel.currency ?: CurrencyCode.USD
        ).apply {
            // hotel still holds the state from before the click, so false means it is being added;
            // removals send no wishlist event.
            if (!hotel.isWishHotel) {
                MyTrackerAdjust.WishList.aj_add_to_wishlist(hotel.id, nationInfo.hotelId, nationInfo.cityName)
            }
        }
    }

}
