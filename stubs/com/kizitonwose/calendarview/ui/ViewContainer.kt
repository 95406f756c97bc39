// Stand-in for com.kizitonwose.calendarview.ui.ViewContainer of kizitonwose CalendarView 1.x (not served).
package com.kizitonwose.calendarview.ui

import android.view.View

/** Holds the view of one day cell or month header; binders subclass it to keep their own references. */
open class ViewContainer(val view: View)
