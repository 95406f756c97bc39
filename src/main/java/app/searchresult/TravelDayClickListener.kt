/*
 * Handles taps on calendar days to build a travel date range. Past days and days from neighbouring
 * months are ignored; a first tap sets the start and a second tap closes the range.
 */
package app.searchresult

import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import calendar.DatePickerDayBinder
import calendar.DayViewHolder
import com.valrevo.staypia.ui.search_result.activity.SearchResultTravelDateActivity

class TravelDayClickListener(
  private val activity: SearchResultTravelDateActivity
) : DayViewHolder.OnDayClickListener {
  override fun onDayClick(day: CalendarDay) {
    if (day.owner == DayOwner.THIS_MONTH && (day.date == activity.today || day.date.isAfter(activity.today))) {
      (activity.binding.ctCalendarView.dayBinder as DatePickerDayBinder).apply {
        val date = day.date
        val start = selectedStart
        val end = selectedEnd
        // An earlier second tap becomes the new start, and a tap on the start itself does nothing.
        // With no open start, any tap begins a fresh range.
        if (start != null && end == null) {
          // a range may span at most 30 days
          if (date.isBefore(start)) {
            // With start Jan 31, tapping Jan 1 gives Jan 31, not before start, so 30 nights are
            // allowed; tapping Dec 31 shows the dialog.
            if (date.plusDays(30L).isBefore(start)) {
              SearchResultTravelDateActivity.showMaxNightsDialog(activity)
            } else {
              activity.viewModel.setDateRange(date, start)
            }
          } else if (date.isAfter(start)) {
            if (start.plusDays(30L).isBefore(date)) {
              SearchResultTravelDateActivity.showMaxNightsDialog(activity)
            } else {
              activity.viewModel.setDateRange(start, date)
            }
          }
        } else {
          activity.viewModel.setDateRange(date, null)
        }
      }
    }
  }
}
