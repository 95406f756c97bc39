/*
 * Lets the user pick a date range on a calendar covering twelve months from the current one. A tap
 * never edits the highlight directly: it sends a range to TravelDateViewModel, and the
 * selectedDates observer writes each emitted range into the date texts and the
 * DatePickerDayBinder, then redraws the calendar. Only the first emission also scrolls to the
 * start date's month, so later taps keep the scroll position. The click handler reads the current
 * selection back from the day binder, so taps depend on that observer having run. Ranges over 30
 * nights are refused with a dialog instead of being sent.
 */
package ui.traveldate

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import calendar.MonthHeaderBinder as ExceptionLogger
import app.analytics.ViewUtils
import app.databinding.TravelDateBinding
import app.ui.wiring.BaseBindingFragment
import app.util.ClickHelper
import app.observer.SwitchObserver
import app.util2.AppUtils
import calendar.DatePickerDayBinder
import calendar.DayViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.valrevo.staypia.R
import com.valrevo.staypia.StaypiaApp
import com.valrevo.staypia.core.utils.ga.MyScreenTracker
import com.valrevo.staypia.ui.search.SearchViewModel
import com.valrevo.staypia.ui.search.travel_date.TravelDateViewModel
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

class TravelDateFragment : BaseBindingFragment<TravelDateBinding>(R.layout.fragment_travel_date) {

    private val travelDateViewModel: TravelDateViewModel by viewModels()
    val searchViewModel: SearchViewModel by activityViewModels ()


    /**
     * Fixed when the fragment is created, so the earliest selectable day does not move forward if
     * the screen stays open past midnight.
     */
    private val today = LocalDate.now()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MyScreenTracker.Search.screen_view_search_calendar()

        binding.lifecycleOwner = this
        binding.viewModel = travelDateViewModel
        binding.calendarState = this
        ViewUtils.setupFragmentToolbar(
            this,
            binding.toolbar,
            R.drawable.common_arr_back_b_24
        )
        ViewUtils.resetToolbar(this)

        // Change animations are turned off only when the item animator is a SimpleItemAnimator,
        // and weeks in the calendar start on Sunday.
        val currentMonth = YearMonth.now()
        (binding.ctCalendarView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
        binding.ctCalendarView.setup(
            startMonth = currentMonth,
            endMonth = currentMonth.plusMonths(11),
            firstDayOfWeek = DayOfWeek.SUNDAY
        )
        binding.ctCalendarView.dayBinder = DatePickerDayBinder(object : DayViewHolder.OnDayClickListener {
            override fun onDayClick(day: CalendarDay) {
                // Days shown from neighbouring months and days before today ignore taps.
                if (day.owner == DayOwner.THIS_MONTH && !day.date.isBefore(today)) {

                    val dayBinder = binding.ctCalendarView.dayBinder as DatePickerDayBinder
                    val date = day.date

                    // startDate and endDate are whatever applyDateRangeToDayBinder last stored,
                    // and a non-null end means a full range already exists.
                    val startDate = dayBinder.selectedStart
                    val endDate = dayBinder.selectedEnd

                    // Case 1: No start date or both start and end are selected -> set start date
                    if (startDate == null || endDate != null) {
                        travelDateViewModel.setDateRange(date, null)
                        return
                    }

                    // Case 2: Check if the selected date is before or after start date
                    when {
                        date.isBefore(startDate) -> {
                            // Check if the date range exceeds 30 nights
                            if (date.plusDays(30).isBefore(startDate)) {
                                showNightLimitWarning()
                            } else {
                                // The earlier tapped date becomes the start, which keeps the pair
                                // in date order.
                                travelDateViewModel.setDateRange(date, startDate)
                            }
                        }
                        date.isAfter(startDate) -> {
                            // Check if the date range exceeds 30 nights
                            if (startDate.plusDays(30).isBefore(date)) {
                                showNightLimitWarning()
                            } else {
                                travelDateViewModel.setDateRange(startDate, date)
                            }
                        }
                    }
                }
            }
        })
        binding.ctCalendarView.monthHeaderBinder = ExceptionLogger()
        val dividerBuilder = requireContext().dividerBuilder()
        dividerBuilder.size(40, 1)
        dividerBuilder.color(0)
        dividerBuilder.showFirstDivider()
        dividerBuilder.showLastDivider()
        val decoration = dividerBuilder.build()
        binding.ctCalendarView.removeItemDecoration(decoration)
        binding.ctCalendarView.addItemDecoration(decoration)



        // Listen to the changes
        travelDateViewModel.selectedDates.observe(viewLifecycleOwner,
            InitialDateRangeObserver(
                onFirstRange = { dateRange ->
                    showSelectedDates(dateRange)
                    applyDateRangeToDayBinder(dateRange)
                    dateRange.first?.let { binding.ctCalendarView.scrollToMonth(ViewUtils.toYearMonth(it)) }

                },
                onRangeChanged = { dateRange ->
                    showSelectedDates(dateRange)
                    applyDateRangeToDayBinder(dateRange)
                }
            )
        )

        travelDateViewModel.dateRangeState.observe(viewLifecycleOwner, SwitchObserver(this, 18))
    }

    /**
     * Both ends are overwritten, null included, and the calendar is redrawn so the highlights
     * match the new range.
     */
    private fun applyDateRangeToDayBinder(dateRange: Pair<LocalDate?, LocalDate?>) {
        val dayBinder = binding.ctCalendarView.dayBinder as DatePickerDayBinder
        dayBinder.selectedStart = dateRange.first
        dayBinder.selectedEnd = dateRange.second

        binding.ctCalendarView.notifyCalendarChanged()
    }

    /**
     * A null end clears its text rather than keeping the old date.
     */
    private fun showSelectedDates(dateRange: Pair<LocalDate?, LocalDate?>) {
        binding.startDateText.text = dateRange.first?.let { date ->
            AppUtils.formatDate(date,getString(R.string.datetime_pattern_E_MMM_dd), StaypiaApp.locale)
        }
        binding.endDateText.text = dateRange.second?.let { date ->
            AppUtils.formatDate(date,getString(R.string.datetime_pattern_E_MMM_dd), StaypiaApp.locale)
        }
    }

    /**
     * Confirming the dialog clears both dates, so the next tap starts a new range as in Case 1.
     */
    private fun showNightLimitWarning() {
        ClickHelper.showAlertDialog(
            requireContext(),
            null,
            getString(R.string.travel_date_you_cannot_select_more_than_30_nights_please_select_again),
            { dialog ->
                travelDateViewModel.setDateRange(null, null)
                dialog.dismiss()
            }
        )
    }

    companion object
}
