package app.ui.calendar

import com.kizitonwose.calendarview.CalendarView

/**
 * The same calendar call as CalendarScrollListener, wrapped as a Runnable.
 */
class CalendarRefreshTask(val calendarView: CalendarView) : Runnable {

    override fun run() {
        CalendarView.s0(calendarView).B()
    }

}
