/*
 * Logs a click on a hotel's view-all-prices control in search results, with place name, hotel,
 * nation and position. The place name must be set or !! throws, and currency falls back to USD.
 */
package app.search_result

import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.ui.search_result.SearchResultViewModel
import app.model.Hotel
import app.model.NationInfo
import app.model.CurrencyCode

class ViewAllPriceTracker(
    val viewModel: SearchResultViewModel,
    val hotel: Hotel,
) : Function2<NationInfo, Int, Unit> {

    override fun invoke(nation: NationInfo, position: Int) {
        MyTracker.Search.click_search_result_hotel_view_all_price(
            viewModel.placeNameState.value!!,
            hotel,
            nation,
            position,
            viewModel.currency ?: CurrencyCode.USD
        )
    }

}
