/*
 * Logs a tap on a recent search with the given nation info. The click and its position go to
 * MyTracker, then a search by the entry's name goes to MyTrackerAdjust under RECENT_SEARCH.
 */
package app.home.tutorial

import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import app.model.NationInfo
import app.model.SearchHistoryData

class RecentSearchClick(
    private val position: Int,
    private val search: SearchHistoryData,
) : (NationInfo) -> Unit {
    override fun invoke(nationInfo: NationInfo) {
        MyTracker.Main.click_main_recent_searches(position, nationInfo)
        MyTrackerAdjust.Search.aj_search(search.name, path = MyTrackerAdjust.Path.RECENT_SEARCH)
    }
}
