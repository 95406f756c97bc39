// Stand-in for com.kizitonwose.calendarview.model.CalendarMonth of kizitonwose CalendarView 1.x (not served).
package com.kizitonwose.calendarview.model

import java.time.DayOfWeek
import java.time.YearMonth

/** A month laid out in weeks of seven days starting on firstDayOfWeek; days of the neighbouring months fill the first and last week. */
class CalendarMonth(val yearMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
    val weekDays: List<List<CalendarDay>>

    init {
        val first = yearMonth.atDay(1)
        val lead = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        var date = first.minusDays(lead.toLong())
        val weeks = ArrayList<List<CalendarDay>>()
        while (YearMonth.from(date) <= yearMonth) {
            weeks += (0 until 7).map {
                val owner = when (YearMonth.from(date).compareTo(yearMonth).coerceIn(-1, 1)) {
                    -1 -> DayOwner.PREVIOUS_MONTH
                    0 -> DayOwner.THIS_MONTH
                    else -> DayOwner.NEXT_MONTH
                }
                CalendarDay(date, owner).also { date = date.plusDays(1) }
            }
        }
        weekDays = weeks
    }
}
