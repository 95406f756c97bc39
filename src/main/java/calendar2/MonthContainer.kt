/*
 * Pairs a month's day binders with an optional LinearLayout, which is null until assigned.
 */
package calendar2

import android.widget.LinearLayout

class MonthContainer(val days: List<DayBinder2>) {
    var container: LinearLayout? = null
}
