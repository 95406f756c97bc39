/*
 * Handles a click on a hotel's member price in search results by sending two events. First comes a
 * member-price click with place name, hotel, nation, position and currency, which is USD if unset.
 * Then the hotel-detail event is sent, the same one HotelDetailTracker sends.
 */
package app.search_result

import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.search_result.SearchResultViewModel
import app.model.Hotel
import app.model.NationInfo
import app.model.CurrencyCode

class MemberPriceTracker(
    val viewModel: SearchResultViewModel,
    val hotel: Hotel,
) : Function2<NationInfo, Int, Unit> {

    override fun invoke(nation: NationInfo, position: Int) {
        MyTracker.Search.click_search_result_hotel_staypia_price_by_member(
            viewModel.placeNameState.value!!,
            hotel,
            nation,
            position,
            viewModel.currency ?: CurrencyCode.USD
        )
        MyTrackerAdjust.Search.aj_hotel_detail(hotel.id, nation.hotelId, nation.cityName, MyTrackerAdjust.Path.HOTEL_RESULT)
    }

}
