/*
 * Formats a date as a label with the datetime_pattern_MMM_dd string resource and the app-wide
 * locale. The pattern is read again through the view model's resources provider on each call.
 */
package app.search_result

import com.valrevo.staypia.R
import com.valrevo.staypia.StaypiaApp
import com.valrevo.staypia.ui.search_result.SearchResultViewModel
import app.util2.AppUtils
import androidx.arch.core.util.Function
import java.time.LocalDate

class DateLabelFormatter(
    val viewModel: SearchResultViewModel,
) : Function<LocalDate, String> {

    override fun apply(date: LocalDate): String {
        val dateFormat = viewModel.resourcesProvider.getString(R.string.datetime_pattern_MMM_dd)
        return AppUtils.formatDate(date, dateFormat, StaypiaApp.locale)
    }

}
