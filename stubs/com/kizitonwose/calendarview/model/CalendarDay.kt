// Stand-in for com.kizitonwose.calendarview.model.CalendarDay of kizitonwose CalendarView 1.x (not served).
package com.kizitonwose.calendarview.model

import java.time.LocalDate

/** One cell of a month grid. */
data class CalendarDay(val date: LocalDate, val owner: DayOwner) {
    val day: Int get() = date.dayOfMonth
}
