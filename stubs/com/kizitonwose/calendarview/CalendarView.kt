// Stand-in for com.kizitonwose.calendarview.CalendarView of kizitonwose CalendarView 1.x (not served on Maven
// Central): a vertical RecyclerView of month grids. Day cells are inflated from cv_dayViewResource, month headers
// from cv_monthHeaderResource (layout attributes), and bound through dayBinder / monthHeaderBinder. The visible month is
// refreshed when scrolling comes to rest and after setup / scrollToMonth, through the library's scroll listener and
// runnable that the app's build carries (app.ui.calendar.CalendarScrollListener, CalendarRefreshTask).
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.calendar.CalendarRefreshTask
import app.ui.calendar.CalendarScrollListener
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.YearMonth

/**
 * Each month from setup becomes one list item: an optional header inflated from
 * monthHeaderResource over six rows of seven day cells, with rows past the month's weeks hidden.
 * Replacing either binder rebinds every item. This stub always scrolls vertically and has no
 * footer, scroll-mode or in-date/out-date settings, which the library's CalendarView offers.
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayViewResource: Int = attrs?.getAttributeResourceValue(RES_AUTO, "cv_dayViewResource", 0) ?: 0
    var monthHeaderResource: Int = attrs?.getAttributeResourceValue(RES_AUTO, "cv_monthHeaderResource", 0) ?: 0

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            notifyCalendarChanged()
        }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            notifyCalendarChanged()
        }

    val calendarAdapter = CalendarAdapter(this)

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = calendarAdapter
        addOnScrollListener(CalendarScrollListener(this))
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        val months = ArrayList<CalendarMonth>()
        var month = startMonth
        while (month <= endMonth) {
            months += CalendarMonth(month, firstDayOfWeek)
            month = month.plusMonths(1)
        }
        calendarAdapter.months = months
        calendarAdapter.notifyDataSetChanged()
        post(CalendarRefreshTask(this))
    }

    fun scrollToMonth(month: YearMonth) {
        val position = calendarAdapter.months.indexOfFirst { it.yearMonth == month }
        if (position != -1) {
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
            post(CalendarRefreshTask(this))
        }
    }

    fun notifyCalendarChanged() {
        calendarAdapter.notifyItemRangeChanged(0, calendarAdapter.itemCount)
    }

    class CalendarAdapter(private val calView: CalendarView) : RecyclerView.Adapter<CalendarAdapter.MonthViewHolder>() {

        var months: List<CalendarMonth> = emptyList()

        /** The month at the top of the list, updated when scrolling comes to rest. */
        var visibleMonth: CalendarMonth? = null
            private set

        /**
         * This stub only records the first visible month. The library's version also calls
         * monthScrollListener when that month changes, and this stub has no such listener.
         */
        fun notifyMonthScrollListenerIfNeeded() {
            val position = (calView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            if (position != NO_POSITION) visibleMonth = months[position]
        }

        override fun getItemCount(): Int = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
            val context = parent.context
            val inflater = LayoutInflater.from(context)
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val header = if (calView.monthHeaderResource != 0) inflater.inflate(calView.monthHeaderResource, root, false) else null
            header?.let { root.addView(it) }
            val weeks = (0 until MAX_WEEKS).map {
                val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
                val cells = (0 until 7).map {
                    inflater.inflate(calView.dayViewResource, row, false).also { cell ->
                        row.addView(cell, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                    }
                }
                root.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                row to cells
            }
            return MonthViewHolder(root, header, weeks)
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
            val month = months[position]
            val headerBinder = calView.monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?
            if (holder.header != null && headerBinder != null) {
                if (holder.headerBinderUsed !== headerBinder) {
                    holder.headerContainer = headerBinder.create(holder.header)
                    holder.headerBinderUsed = headerBinder
                }
                headerBinder.bind(holder.headerContainer!!, month)
            }
            val binder = calView.dayBinder as DayBinder<ViewContainer>? ?: return
            if (holder.dayBinderUsed !== binder) {
                holder.dayContainers = holder.weeks.map { (_, cells) -> cells.map { binder.create(it) } }
                holder.dayBinderUsed = binder
            }
            holder.weeks.forEachIndexed { i, (row, _) ->
                val week = month.weekDays.getOrNull(i)
                row.visibility = if (week == null) View.GONE else View.VISIBLE
                week?.forEachIndexed { j, day -> binder.bind(holder.dayContainers[i][j], day) }
            }
        }

        class MonthViewHolder(
            root: LinearLayout,
            val header: View?,
            val weeks: List<Pair<LinearLayout, List<View>>>
        ) : RecyclerView.ViewHolder(root) {
            var headerBinderUsed: Any? = null
            var headerContainer: ViewContainer? = null
            var dayBinderUsed: Any? = null
            var dayContainers: List<List<ViewContainer>> = emptyList()
        }
    }

    companion object {
        private const val RES_AUTO = "http://schemas.android.com/apk/res-auto"
        private const val MAX_WEEKS = 6
    }
}
