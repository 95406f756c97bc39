/*
 * Sends two analytics events when a hotel's profile is tapped on the map. The first goes to
 * MyTracker with the hotel, nation info and list position. The second goes to MyTrackerAdjust with
 * the hotel id, nation code, city and the MAP path. Only the hotel half of the pair is used.
 */
package app.prirebex

import app.model.CurrencyCode
import app.model.Hotel
import app.model.NationInfo
import app.model.Rate
import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.map.PrireBexViewModel

class HotelProfileClickAction(private val hotelAndRate: Pair<Hotel, Rate>, private val hotelsViewModel: PrireBexViewModel) : Function2<NationInfo, Int, Unit> {

    override fun invoke(nationInfo: NationInfo, position: Int) {
        // If currentSearch is null, CurrencyCode.USD is passed in its place.
        MyTracker.Search.click_search_result_map_hotel_profile(hotelAndRate.first, nationInfo, position, hotelsViewModel.currentSearch ?: CurrencyCode.USD)
        MyTrackerAdjust.Search.aj_hotel_detail(hotelAndRate.first.id, nationInfo.nationCode, nationInfo.cityName, MyTrackerAdjust.Path.MAP)
    }
}
