/*
 * Wraps a month header view and exposes its generated binding.
 */
package calendar

import android.view.View
import app.databinding.SingleTextBinding3
import com.kizitonwose.calendarview.ui.ViewContainer

class MonthViewHolder(view: View): ViewContainer(view) {
    val binding = SingleTextBinding3.bind(view)
}
