package calendar

import android.view.View
import app.databinding.SingleTextBinding3
import calendar2.k_2

/**
 * Month header cell; its binding is created once per view.
 */
class MonthViewHolder(view: View): k_2(view) {
    val binding = SingleTextBinding3.bind(view)
}
