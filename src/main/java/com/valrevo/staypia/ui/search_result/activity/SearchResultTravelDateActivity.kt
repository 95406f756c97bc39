/*
 * Lets the user pick check-in and check-out dates on a twelve-month calendar that starts at the
 * current month. The dates passed in the intent seed TravelDateViewModel. Changes to its
 * selectedDates reach this activity through the listeners given to InitialDateRangeObserver, and
 * taps on calendar days go through TravelDayClickListener. The companion's static helpers push a
 * date range into the day binder and the two date labels, or show the more-than-30-nights dialog.
 * They need onCreate to have run, since they read the binding and the day binder it installs.
 */
package com.valrevo.staypia.ui.search_result.activity

import calendar.MonthHeaderBinder as ExceptionLogger
import app.analytics.ViewUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.valrevo.staypia.R
import com.valrevo.staypia.StaypiaApp
import com.valrevo.staypia.ui.search.travel_date.TravelDateViewModel
import calendar.DatePickerDayBinder
import app.databinding.TravelDateBinding2
import datetime.formatDate
import decoration.createDividerBuilder
import app.util.ClickHelper.showAlertDialog as showDialog
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import app.observer.SwitchObserver
import app.searchresult.BaseSearchResultTravelDateActivity
import app.searchresult.ClearTravelDatesListener
import app.searchresult.TravelDateRangeListener
import app.searchresult.TravelDateSelectedListener
import app.searchresult.TravelDayClickListener
import ui.traveldate.InitialDateRangeObserver

class SearchResultTravelDateActivity : BaseSearchResultTravelDateActivity<TravelDateBinding2>() {

    val viewModel by viewModels<TravelDateViewModel>()
    val today = LocalDate.now()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            lifecycleOwner = this@SearchResultTravelDateActivity
            setActivity(this@SearchResultTravelDateActivity)
            setViewModel(viewModel)
        }
        ViewUtils.setupToolbar(this, binding.toolbar, R.drawable.common_arr_back_b_24)
        supportActionBar?.hide()

        // Either date is null when its extra is missing or is not a LocalDate, so the view model
        // may receive no start, no end, or neither.
        viewModel.setDateRange(
            intent.getSerializableExtra("check_in") as? LocalDate,
            intent.getSerializableExtra("check_out") as? LocalDate
        )
        viewModel.selectedDates.observe(
            this, InitialDateRangeObserver(
                TravelDateSelectedListener(this),
                TravelDateRangeListener(this)
            )
        )
        val currentMonth = YearMonth.now()

        (binding.ctCalendarView.itemAnimator as? DefaultItemAnimator)?.apply {
            supportsChangeAnimations = false
        }

        binding.ctCalendarView.apply {
            // The range covers the current month plus the next 11, twelve months in all, with
            // weeks starting on Sunday.
            setup(
                currentMonth,
                currentMonth.plusMonths(11),
                firstDayOfWeek = DayOfWeek.SUNDAY
            )
            dayBinder = DatePickerDayBinder(TravelDayClickListener(this@SearchResultTravelDateActivity))
            monthHeaderBinder = ExceptionLogger()
            val divider = createDividerBuilder(this@SearchResultTravelDateActivity).apply {
                setInsets(40, 1)
                orientation = RecyclerView.HORIZONTAL
                showStart = true
                showEnd = true
            }.build()
            removeItemDecoration(divider)
            addItemDecoration(divider)
        }

        viewModel.dateRangeState.observe(this, SwitchObserver(this, 20))
    }

    companion object TravelDateIntentFactory {

        /**
         * Null dates are stored as null extras and come back as null through the safe casts in
         * onCreate.
         */
        fun createIntent(context: Context, checkIn: LocalDate?, checkOut: LocalDate?): Intent {
            return Intent(context, SearchResultTravelDateActivity::class.java)
                .putExtra("check_in", checkIn)
                .putExtra("check_out", checkOut)
        }

        @JvmStatic
        fun applyDateRange(
            activity: SearchResultTravelDateActivity,
            dateRange: Pair<LocalDate?, LocalDate?>
        ) {
            (activity.binding.ctCalendarView.dayBinder as DatePickerDayBinder).apply {
                selectedStart = dateRange.first
                selectedEnd = dateRange.second
            }
            activity.binding.ctCalendarView.notifyCalendarChanged()
        }

        @JvmStatic
        fun updateDateLabels(
            activity: SearchResultTravelDateActivity,
            dateRange: Pair<LocalDate?, LocalDate?>
        ) {
            // A null date sets the label text to null, which clears it. Both labels use the same
            // pattern and the app-wide locale.
            activity.binding.startDateText.text = dateRange.first?.formatDate(
                activity.getString(R.string.datetime_pattern_E_MMM_dd),
                StaypiaApp.locale
            )
            activity.binding.endDateText.text = dateRange.second?.formatDate(
                activity.getString(R.string.datetime_pattern_E_MMM_dd),
                StaypiaApp.locale
            )
        }

        @JvmStatic
        fun showMaxNightsDialog(activity: SearchResultTravelDateActivity) {
            // The message is passed together with a ClearTravelDatesListener for this activity;
            // the remaining arguments are null.
            showDialog(
                activity,
                null,
                activity.getString(R.string.travel_date_you_cannot_select_more_than_30_nights_please_select_again),
                ClearTravelDatesListener(activity),
                null,
                null
            )
        }
    }
}
