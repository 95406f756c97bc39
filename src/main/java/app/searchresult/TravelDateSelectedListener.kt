/*
 * Performs the same label-and-range update as the range callback, then scrolls the calendar to the
 * start date's month.
 */
package app.searchresult

import com.valrevo.staypia.ui.search_result.activity.SearchResultTravelDateActivity
import app.extensions.toYearMonth
import java.time.LocalDate

class TravelDateSelectedListener(
  private val activity: SearchResultTravelDateActivity
) : (Pair<LocalDate?, LocalDate?>) -> Unit {
  override fun invoke(it: Pair<LocalDate?, LocalDate?>) {
    SearchResultTravelDateActivity.updateDateLabels(activity, it)
    SearchResultTravelDateActivity.applyDateRange(activity, it)
    // A null start leaves the calendar where it is.
    it.first?.let { activity.binding.ctCalendarView.scrollToMonth(it.toYearMonth()) }
  }
}
