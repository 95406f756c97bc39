// Stand-in for com.kizitonwose.calendarview.model.DayOwner of kizitonwose CalendarView 1.x (not served).
package com.kizitonwose.calendarview.model

/** Which month a day cell belongs to: the month shown, or a neighbour padding its first or last week. */
enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }
