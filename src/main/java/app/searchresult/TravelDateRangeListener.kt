/*
 * Range callback that refreshes the activity's date labels and then applies the new start/end
 * pair, either of which may be null, through static helpers on SearchResultTravelDateActivity.
 */
package app.searchresult

import com.valrevo.staypia.ui.search_result.activity.SearchResultTravelDateActivity
import java.time.LocalDate

class TravelDateRangeListener(
  private val activity: SearchResultTravelDateActivity
) : (Pair<LocalDate?, LocalDate?>) -> Unit {
  override fun invoke(it: Pair<LocalDate?, LocalDate?>) {
    SearchResultTravelDateActivity.updateDateLabels(activity, it)
    SearchResultTravelDateActivity.applyDateRange(activity, it)
  }
}
