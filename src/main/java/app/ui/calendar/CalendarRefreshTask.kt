/*
 * Runnable that asks the calendar adapter to notify its month-scroll listener when needed.
 */
package app.ui.calendar

import com.kizitonwose.calendarview.CalendarView

class CalendarRefreshTask(val calendarView: CalendarView) : Runnable {

    override fun run() {
        calendarView.calendarAdapter.notifyMonthScrollListenerIfNeeded()
    }

}
