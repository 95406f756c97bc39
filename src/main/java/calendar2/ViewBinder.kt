/*
 * Creates a container for a view and binds a calendar item into it.
 */
package calendar2

import android.view.View
import com.kizitonwose.calendarview.model.CalendarMonth as CalendarItem

internal interface ViewBinder <out T : ViewContainer> {
    fun create(view: View): @UnsafeVariance T
    fun bind(container: @UnsafeVariance T, data: CalendarItem)
}
