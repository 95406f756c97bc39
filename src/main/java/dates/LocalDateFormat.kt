package dates

import app.util2.AppUtils
import java.time.LocalDate
import java.util.Locale

/**
 * The date written with the given DateTimeFormatter pattern in the given locale, e.g.
 * "yyyy-MM-dd" gives "2024-05-01".
 */
fun LocalDate.toFormattedString(pattern: String, locale: Locale): String =
    AppUtils.formatDate(this, pattern, locale)
