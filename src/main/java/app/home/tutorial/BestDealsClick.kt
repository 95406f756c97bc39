/*
 * Records a best-deals click. Given the nation info, it logs the click and its list position
 * through MyTracker. It then logs a search for the hotel's name through MyTrackerAdjust under the
 * BEST_DEALS path.
 */
package app.home.tutorial

import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import app.model.Hotel
import app.model.NationInfo

class BestDealsClick(
    private val position: Int,
    private val bestDeals: Hotel,
) : (NationInfo) -> Unit {
    override fun invoke(nationInfo: NationInfo) {
        MyTracker.Main.click_main_best_deals(position, nationInfo)
        MyTrackerAdjust.Search.aj_search(bestDeals.name, path = MyTrackerAdjust.Path.BEST_DEALS)
    }
}
