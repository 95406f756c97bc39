/*
 * Each time the calendar's list settles, asks its adapter to notify the month-scroll listener if
 * needed, and ignores movement while a scroll is under way.
 */
package app.ui.calendar

import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.CalendarView

class CalendarScrollListener(val calendarView: CalendarView): RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only once scrolling has come to rest.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            calendarView.calendarAdapter.notifyMonthScrollListenerIfNeeded()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
}
