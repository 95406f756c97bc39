/*
 * A callable that logs a hotel detail event for the stored hotel id, with the given nation's code
 * and city, tagged PROFILE.
 */
package ui.webview.bucketlist

import app.model.NationInfo
import app.model.WishHotel2
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust

class HotelDetailTrackerAction(private val searchParams: WishHotel2): (NationInfo) -> Unit {
    override fun invoke(nation: NationInfo) {
        MyTrackerAdjust.Search.aj_hotel_detail(searchParams.id, nation.nationCode, nation.cityName, MyTrackerAdjust.Path.PROFILE)
    }
}
