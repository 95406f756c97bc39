package converter

import java.time.LocalDate

/**
 * Room type converter for the date columns of SearchHistory and Nation (check_in, check_out,
 * registration_date). Dates are stored as ISO text (yyyy-MM-dd), which sorts chronologically, so
 * "registration_date < ?" compares dates. NULL stays null both ways.
 */
class ConfigStore {
    fun k(date: LocalDate?): String? = date?.toString()

    fun i(value: String?): LocalDate? = if (value == null) null else LocalDate.parse(value)
}
