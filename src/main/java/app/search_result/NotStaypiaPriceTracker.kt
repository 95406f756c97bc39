/*
 * Logs a click on a partner price for a hotel room in search results. It then sends a partner-link
 * event with the room's discount rate, the provider code, the stay dates and the number of days to
 * check-in. The provider code is empty when there is no provider.
 */
package app.search_result

import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.search_result.SearchResultViewModel
import app.model.Hotel
import app.model.NationInfo
import app.model.Rate
import app.model.CurrencyCode
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.math.abs

class NotStaypiaPriceTracker(
    val viewModel: SearchResultViewModel,
    val hotel: Hotel,
    val roomInfo: Rate,
) : Function2<NationInfo, Int, Unit> {

    override fun invoke(nation: NationInfo, position: Int) {
        MyTracker.Search.click_search_result_hotel_not_staypia_price(
            viewModel.placeNameState.value!!,
            hotel,
            roomInfo,
            nation,
            position,
            viewModel.currency ?: CurrencyCode.USD
        )
        // Missing dates fall back to 15 and 16 days from today, which gives one night. The day
        // count is the distance between check-in and today, made positive. For example, a check-in
        // 10 days ahead gives 10, and one 3 days past gives 3.
        viewModel.checkInDate.value.let {
            it ?: LocalDate.now().plusDays(15L)
        }.let { startDate ->
            viewModel.checkOutDate.value.let { it ?: LocalDate.now().plusDays(16L) }.let { endDate ->
                MyTrackerAdjust.Search.aj_partner_link(
                    hotel.id,
                    nation.hotelId,
                    nation.cityName,
                    roomInfo.discountRate,
                    roomInfo.provider?.code.orEmpty(),
                    startDate,
                    endDate,
                    abs(ChronoUnit.DAYS.between(startDate, LocalDate.now()).toInt()),
                    MyTrackerAdjust.Path.HOTEL_RESULT
                )
            }
        }
    }

}
