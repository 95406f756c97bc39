/*
 * Binds one calendar day cell: for a day it shows and fills the cell, and for null it hides the
 * cell with GONE.
 */
package calendar2

import android.view.View
import calendar.CalendarDay

class DayBinder2(private val calendar: BindingAdapters) {

    lateinit var dateView: View

    private var day: CalendarDay? = null
    private lateinit var viewContainer: ViewContainer

    fun bind(day: CalendarDay?) {
        this.day = day
        // dateView must be assigned before the first bind. The container is created once from it
        // and reused for every later bind.
        if (!this::viewContainer.isInitialized) {
            viewContainer = calendar.dayBinder.create(dateView)
        }
        // A null day yields tag 0, the hash of null. The tag and the visibility are written only
        // when they change.
        val dateTag = day?.v.hashCode()
        if (viewContainer.view.tag != dateTag) viewContainer.view.tag = dateTag
        if (day != null) {
            if (viewContainer.view.visibility != View.VISIBLE) viewContainer.view.visibility = View.VISIBLE
            calendar.dayBinder.bind(viewContainer, day)
        } else {
            if (viewContainer.view.visibility != View.GONE) viewContainer.view.visibility = View.GONE
        }
    }
}
