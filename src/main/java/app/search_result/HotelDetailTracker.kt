/*
 * Sends a hotel-detail event with the hotel id, the nation's hotel id and city name, and the
 * hotel-result path.
 */
package app.search_result

import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import app.model.Hotel
import app.model.NationInfo

class HotelDetailTracker(
    val hotel: Hotel,
) : Function2<NationInfo, Int, Unit> {

    override fun invoke(nation: NationInfo, position: Int) {
        MyTrackerAdjust.Search.aj_hotel_detail(hotel.id, nation.hotelId, nation.cityName, MyTrackerAdjust.Path.HOTEL_RESULT)
    }

}
