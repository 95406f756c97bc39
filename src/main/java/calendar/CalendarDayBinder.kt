/*
 * Decides how each day cell of a date-range picker looks. create builds a DayViewHolder that
 * carries the shared click listener. bind styles the cell by comparing its date with today,
 * selectedStart and selectedEnd. The caller changes those two fields and then rebinds the cells,
 * because nothing here redraws on its own.
 */
package calendar

import android.util.TypedValue
import android.view.View
import app.util2.AppUtils
import com.valrevo.staypia.R
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.LocalDate

class DatePickerDayBinder(
    private val onDayClickListener: DayViewHolder.OnDayClickListener
): DayBinder<ViewContainer> {

    /**
     * bind reads both selection fields on every call. A range band appears only when both are set
     * and selectedStart is earlier, since otherwise no date falls strictly between them.
     */
    var selectedStart: LocalDate? = null
    var selectedEnd: LocalDate? = null
    /**
     * today is captured once, when the binder is constructed, so a binder still alive after
     * midnight keeps the old date as today.
     */
    private val today = LocalDate.now()

    /**
     * Every cell gets the same listener that was passed to the constructor.
     */
    override fun create(view: View): ViewContainer {
        return DayViewHolder(view).apply {
            dayClickListener = onDayClickListener
        }
    }

    override fun bind(container: ViewContainer, day: CalendarDay) {
        // The container always comes from create, so the cast holds. The day stored here is what
        // the holder's click handler reads later.
        val viewHolder = container as DayViewHolder
        viewHolder.day = day
        val binding = viewHolder.binding
        val textView = binding.titleText
        // Only days of the shown month display a number. Other cells are blanked and hidden so a
        // reused view keeps no stale text.
        if (day.owner == DayOwner.THIS_MONTH) {
            textView.text = day.day.toString()
            AppUtils.makeVisible(textView)
        } else {
            textView.text = null
            AppUtils.makeGone(textView)
        }

        when (day.owner) {
            DayOwner.THIS_MONTH -> {
                with(binding) {
                    // The past-date test runs first, so it overrides selection. For example, if
                    // today is the 10th and selectedStart is the 8th, the 8th is drawn faded and
                    // gets no select box.
                    if (day.date.isBefore(today)) {
                        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_E1E1E1))
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                        textView.typeface = ResourcesCompat.getFont(textView.context, R.font.notosans_regular)
                        AppUtils.makeGone(vSelectBox)
                        AppUtils.makeGone(vBridgeStart)
                        AppUtils.makeGone(vBridgeEnd)
                    }
                    else if (day.date == selectedStart) {
                        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_FFFFFF))
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                        textView.typeface = ResourcesCompat.getFont(textView.context, R.font.notosans_semibold)
                        AppUtils.makeVisible(vSelectBox)
                        AppUtils.makeGone(vBridgeStart)
                        // The end bridge appears only once an end date exists, joining the start
                        // cell to the band. If selectedEnd equals selectedStart, this branch still
                        // wins, so that bridge shows as well.
                        if (selectedEnd == null) AppUtils.makeGone(vBridgeEnd) else AppUtils.makeVisible(vBridgeEnd)
                    } else if (selectedStart != null && selectedEnd != null && day.date > selectedStart && day.date < selectedEnd) {
                        // Days strictly between the selected start and end
                        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_666666))
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                        textView.typeface = ResourcesCompat.getFont(textView.context, R.font.notosans_regular)
                        AppUtils.makeGone(vSelectBox)
                        // Both bridges show so that neighbouring cells form one continuous band.
                        // With a start of the 12th and an end of the 15th, the 13th and 14th take
                        // this branch.
                        AppUtils.makeVisible(vBridgeStart)
                        AppUtils.makeVisible(vBridgeEnd)
                    } else if (day.date == selectedEnd) {
                        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_FFFFFF))
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                        textView.typeface = ResourcesCompat.getFont(textView.context, R.font.notosans_semibold)
                        // This branch is reached only for an end date that is not in the past and
                        // differs from selectedStart.
                        AppUtils.makeVisible(vSelectBox)
                        AppUtils.makeVisible(vBridgeStart)
                        AppUtils.makeGone(vBridgeEnd)
                    } else {
                        // Every remaining current-month day resets all three overlays, which a
                        // reused cell may still carry.
                        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_666666))
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                        textView.typeface = ResourcesCompat.getFont(textView.context, R.font.notosans_regular)
                        AppUtils.makeGone(vSelectBox)
                        AppUtils.makeGone(vBridgeStart)
                        AppUtils.makeGone(vBridgeEnd)
                    }
                }

            }
            else -> {
                with(binding) {
                    // Days outside the month also drop all overlays, because their text is already
                    // hidden.
                    AppUtils.makeGone(vSelectBox)
                    AppUtils.makeGone(vBridgeStart)
                    AppUtils.makeGone(vBridgeEnd)
                }

            }
        }
    }
}
