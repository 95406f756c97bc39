package calendar

import android.view.View
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import app.locale.LocaleUtil
import java.time.format.DateTimeFormatter

/**
 * Month header of the travel date calendars: shows the month as "MMMM yyyy" in the app's locale.
 */
class MonthHeaderBinder : MonthHeaderFooterBinder<MonthViewHolder> {

    override fun create(view: View): MonthViewHolder = MonthViewHolder(view)

    override fun bind(container: MonthViewHolder, month: CalendarMonth) {
        container.binding.titleText.text =
            month.yearMonth.format(DateTimeFormatter.ofPattern("MMMM yyyy", LocaleUtil.locale))
    }
}
