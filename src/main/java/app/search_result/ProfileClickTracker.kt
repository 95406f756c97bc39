/*
 * Handles a hotel profile click in search results by sending three events in order: a profile
 * click, a hotel-detail event and an ecommerce product click. No rate is passed to the first or
 * the third.
 */
package app.search_result

import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.search_result.SearchResultViewModel
import app.model.Hotel
import app.model.NationInfo
import app.model.CurrencyCode

class ProfileClickTracker(
    val viewModel: SearchResultViewModel,
    val hotel: Hotel,
) : Function2<NationInfo, Int, Unit> {

    override fun invoke(nation: NationInfo, position: Int) {
        MyTracker.Search.click_search_result_hotel_profile(
            viewModel.placeNameState.value.orEmpty(),
            hotel,
            null,
            nation,
            position,
            viewModel.currency ?: CurrencyCode.USD
        )
        MyTrackerAdjust.Search.aj_hotel_detail(hotel.id, nation.hotelId, nation.cityName, MyTrackerAdjust.Path.HOTEL_RESULT)
        // The first call accepts a null place name as empty, but this call requires place name and
        // both dates. A null here throws after the first two events were already sent.
        MyTracker.Ecommerce.productClick(
            viewModel.placeNameState.value!!,
            nation.cityName,
            nation.hotelId,
            hotel,
            null,
            viewModel.checkInDate.value!!,
            viewModel.checkOutDate.value!!
        )
    }

}
