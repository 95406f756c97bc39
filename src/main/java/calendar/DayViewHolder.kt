package calendar

import android.view.View
import app.databinding.CardBaseBinding
import qc.a_2
import qc.c_2
import calendar2.k_2
import java.time.LocalDate

class DayViewHolder(view: View): k_2(view) {

    /**
     * Set on every bind and read by the click handler.
     */
    lateinit var day: a_2
    var dayClickListener: OnDayClickListener? = null
    private val today = LocalDate.now()

    val binding = CardBaseBinding.bind(view)

    init {
        view.setOnClickListener {
            // Only days of the shown month respond to clicks.
            if (day.w == c_2.THIS_MONTH) {
                dayClickListener?.onDayClick(day)
            }
        }
    }

    interface OnDayClickListener {
        fun onDayClick(day: a_2)
    }
}
