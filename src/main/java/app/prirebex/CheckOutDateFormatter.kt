/*
 * Formats the check-out date of a SearchParams as text, using the MMM_dd pattern string from the
 * view model's resources and the app-wide locale.
 */
package app.prirebex

import androidx.arch.core.util.Function
import app.util2.AppUtils
import com.valrevo.staypia.R
import com.valrevo.staypia.StaypiaApp
import com.valrevo.staypia.ui.map.PrireBexViewModel

class CheckOutDateFormatter(private val hotelsViewModel: PrireBexViewModel) : Function<SearchParams, String> {

    override fun apply(searchParams: SearchParams?): String {
        // The !! means a null argument throws NullPointerException instead of returning text.
        return AppUtils.formatDate(searchParams!!.checkOut, hotelsViewModel.resourcesProvider.getString(R.string.datetime_pattern_MMM_dd), StaypiaApp.locale)
    }
}
