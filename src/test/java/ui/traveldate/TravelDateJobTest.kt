/*
 * Opens the search hub as the home screen does, publishes a chosen city into its view model, and
 * checks the travel-date calendar that appears. The first test covers the default stay, the layout
 * on a phone-sized window, and the path on to the rooms-and-guests step. The second checks that a
 * stay longer than 30 nights is refused. Both use openCalendar, which keeps the built
 * SearchActivity in the activity field, where later layout and cell inflation use it.
 */
package ui.traveldate

import android.os.Looper
import android.view.LayoutInflater
import android.app.Activity
import com.valrevo.staypia.ui.search_result.SearchResultJobTest
import app.guests.RoomsAndGuestsFragment
import calendar.DatePickerDayBinder
import calendar.DayViewHolder
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class TravelDateJobTest {

    private lateinit var activity: SearchActivity

    /** The search hub as the home search box starts it, after a place was tapped. */
    private fun openCalendar(): TravelDateFragment {
        // as the home search box starts it
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // SearchActivity.start is given a plain Activity so that the test uses the Intent that
        // start itself builds; Robolectric records it instead of launching it, and the next lines
        // build the hub from it.
        SearchActivity.start(home)
        val intent = shadowOf(home).nextStartedActivity
        activity = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        // Emitting the place triple into searchParams is what the test expects to bring up the
        // calendar; idling the main looper runs the fragment transaction before the fragment is
        // looked up by its tag.
        activity.viewModel.searchParams.onNext(Triple("Seoul", "city:101", "CITY"))
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("TravelDateFragment") as TravelDateFragment
    }

    @Test
    fun aChosenPlaceOpensTheCalendarWhoseDefaultStayLeadsToRoomsAndGuests() {
        val calendar = openCalendar()
        assertTrue(calendar.isVisible)
        val binding = calendar.binding
        // the default stay D+15 .. D+16 is shown and can be applied
        val binder = binding.ctCalendarView.dayBinder as DatePickerDayBinder
        // The default stay starts 15 days from today and ends a day later, one night: for example,
        // opened on the 1st it runs from the 16th to the 17th.
        assertEquals(LocalDate.now().plusDays(15), binder.selectedStart)
        assertEquals(LocalDate.now().plusDays(16), binder.selectedEnd)
        assertTrue(binding.startDateText.text.isNotEmpty() && binding.endDateText.text.isNotEmpty())
        // on a phone screen the chosen dates sit under the calendar, and the start day's box lies behind its (white) number
        activity.window.decorView.apply { measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
        assertTrue(binding.startDateText.isShown && binding.startDateText.bottom <= binding.root.height)
        val cell = LayoutInflater.from(activity).inflate(R.layout.view_calendar_day, null)
        // A day cell is inflated and bound by hand with the selected start date, so its holder
        // shows the selected look without finding the cell inside the calendar.
        val day = binder.create(cell).also { binder.bind(it, CalendarDay(binder.selectedStart!!, DayOwner.THIS_MONTH)) } as DayViewHolder
        // An exact width of 150 and an unspecified height let the cell take its own height, after
        // which the box and the number are compared top and bottom.
        cell.measure(android.view.View.MeasureSpec.makeMeasureSpec(150, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED)); cell.layout(0, 0, 150, cell.measuredHeight)
        assertEquals(listOf(day.binding.titleText.top, day.binding.titleText.bottom), listOf(day.binding.vSelectBox.top, day.binding.vSelectBox.bottom))
        assertTrue(binding.applyButton.isEnabled)

        binding.applyButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentByTag("RoomsAndGuestsFragment") is RoomsAndGuestsFragment)
    }

    @Test
    fun aStayOfMoreThanThirtyNightsIsRefused() {
        val calendar = openCalendar()
        val binder = calendar.binding.ctCalendarView.dayBinder as DatePickerDayBinder
        // tap builds a fresh cell holding the date and clicks it, which goes through the binder's
        // click handling like a tap on the calendar, then runs pending main-looper work such as
        // showing a dialog.
        fun tap(date: LocalDate) {
            val cell = LayoutInflater.from(activity).inflate(R.layout.view_calendar_day, null)
            (binder.create(cell) as DayViewHolder).day = CalendarDay(date, DayOwner.THIS_MONTH)
            cell.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val start = LocalDate.now().plusDays(2)
        tap(start) // after a complete range a tap starts a new one
        // Thirty-one nights after the start is one too many: a dialog is expected and no end date
        // is taken.
        tap(start.plusDays(31))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(binder.selectedEnd)

        // Thirty nights is accepted, and the start chosen by the first tap is kept.
        tap(start.plusDays(30))
        assertEquals(start, binder.selectedStart)
        assertEquals(start.plusDays(30), binder.selectedEnd)
    }
}
