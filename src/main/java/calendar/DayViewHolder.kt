/*
 * Holds one day cell's binding and its current CalendarDay, and forwards taps on current-month
 * days to the listener. bind must set day before any tap, or the lateinit read throws.
 */
package calendar

import android.view.View
import app.databinding.CardBaseBinding
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.LocalDate

class DayViewHolder(view: View): ViewContainer(view) {

    lateinit var day: CalendarDay
    var dayClickListener: OnDayClickListener? = null
    private val today = LocalDate.now()

    val binding = CardBaseBinding.bind(view)

    init {
        // Taps on cells outside the month are ignored, and nothing happens while dayClickListener
        // is null.
        view.setOnClickListener {
            if (day.owner == DayOwner.THIS_MONTH) {
                dayClickListener?.onDayClick(day)
            }
        }
    }

    interface OnDayClickListener {
        fun onDayClick(day: CalendarDay)
    }
}
