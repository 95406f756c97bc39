package datetime

import app.util2.AppUtils
import java.time.LocalDate
import java.util.Locale

/** Formats this date with the given pattern and locale (see AppUtils.formatDate). */
fun LocalDate.formatDate(pattern: String, locale: Locale?): String =
    AppUtils.formatDate(this, pattern, locale)
