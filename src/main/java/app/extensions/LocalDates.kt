package app.extensions

import java.time.LocalDate
import java.time.YearMonth

/**
 * The month this date falls in, e.g. 2024-03-15 gives 2024-03.
 */
fun LocalDate.toYearMonth(): YearMonth = YearMonth.from(this)
