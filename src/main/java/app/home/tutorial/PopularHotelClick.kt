/*
 * Logs a tap on a trending hotel once the nation info is known. It sends a MyTracker click with
 * the position, hotel and nation, then a MyTrackerAdjust hotel-detail event under TRENDING_HOTELS.
 */
package app.home.tutorial

import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import app.model.MainHotel
import app.model.NationInfo

class PopularHotelClick(
    private val position: Int,
    private val hotel: MainHotel,
) : (NationInfo) -> Unit {
    override fun invoke(nationInfo: NationInfo) {
        MyTracker.Main.click_main_popular_hotel(position, hotel, nationInfo)
        MyTrackerAdjust.Search.aj_hotel_detail(
            hotel.id,
            nationInfo.nationCode,
            nationInfo.cityName,
            MyTrackerAdjust.Path.TRENDING_HOTELS
        )
    }
}
