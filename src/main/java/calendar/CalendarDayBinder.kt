package calendar

import android.util.TypedValue
import android.view.View
import app.util2.AppUtils
import com.valrevo.staypia.R
import f0.f_2
import qc.a_2
import qc.c_2
import calendar2.e_2
import calendar2.k_2
import java.time.LocalDate

/**
 * Binds calendar day cells and draws the selected range from selectedStart to selectedEnd.
 */
class CalendarDayBinder(
    private val onDayClickListener: DayViewHolder.OnDayClickListener
): e_2<k_2> {

    var selectedStart: LocalDate? = null
    var selectedEnd: LocalDate? = null
    /**
     * Captured once at construction, so a screen kept open past midnight still treats the old date
     * as today.
     */
    private val today = LocalDate.now()

    override fun a(view: View): k_2 {
        return DayViewHolder(view).apply {
            dayClickListener = onDayClickListener
        }
    }

    override fun b(container: k_2, day: a_2) {
        val viewHolder = container as DayViewHolder
        viewHolder.day = day
        val binding = viewHolder.binding
        val textView = binding.titleText
        // Cells of other months are emptied and hidden so recycled views never show a stale
        // number.
        if (day.w == c_2.THIS_MONTH) {
            textView.text = day.u.toString()
            AppUtils.makeVisible(textView)
        } else {
            textView.text = null
            AppUtils.makeGone(textView)
        }

        // Branch order matters: past days are checked first, so a selected start or end in the
        // past draws as a plain past day.
        when (day.w) {
            c_2.THIS_MONTH -> {
                with(binding) {
                    if (day.v.isBefore(today)) {
                        textView.setTextColor(e0.a_2.d_2.a(textView.context, R.color.color_E1E1E1))
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                        textView.typeface = f_2.a(textView.context, R.font.notosans_regular)
                        AppUtils.makeGone(vSelectBox)
                        AppUtils.makeGone(vBridgeStart)
                        AppUtils.makeGone(vBridgeEnd)
                    }
                    else if (day.v == selectedStart) {
                        textView.setTextColor(e0.a_2.d_2.a(textView.context, R.color.color_FFFFFF))
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                        textView.typeface = f_2.a(textView.context, R.font.notosans_semibold)
                        AppUtils.makeVisible(vSelectBox)
                        AppUtils.makeGone(vBridgeStart)
                        // With no end yet, the start shows only its box.
                        if (selectedEnd == null) AppUtils.makeGone(vBridgeEnd) else AppUtils.makeVisible(vBridgeEnd)
                    } else if (selectedStart != null && selectedEnd != null && day.v > selectedStart && day.v < selectedEnd) {
                        // Days strictly between the selected start and end
                        textView.setTextColor(e0.a_2.d_2.a(textView.context, R.color.color_666666))
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                        textView.typeface = f_2.a(textView.context, R.font.notosans_regular)
                        AppUtils.makeGone(vSelectBox)
                        AppUtils.makeVisible(vBridgeStart)
                        AppUtils.makeVisible(vBridgeEnd)
                    } else if (day.v == selectedEnd) {
                        textView.setTextColor(e0.a_2.d_2.a(textView.context, R.color.color_FFFFFF))
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                        textView.typeface = f_2.a(textView.context, R.font.notosans_semibold)
                        AppUtils.makeVisible(vSelectBox)
                        AppUtils.makeVisible(vBridgeStart)
                        AppUtils.makeGone(vBridgeEnd)
                    } else {
                        textView.setTextColor(e0.a_2.d_2.a(textView.context, R.color.color_666666))
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                        textView.typeface = f_2.a(textView.context, R.font.notosans_regular)
                        AppUtils.makeGone(vSelectBox)
                        AppUtils.makeGone(vBridgeStart)
                        AppUtils.makeGone(vBridgeEnd)
                    }
                }

            }
            else -> {
                // Other-month cells hide all selection decoration.
                with(binding) {
                    AppUtils.makeGone(vSelectBox)
                    AppUtils.makeGone(vBridgeStart)
                    AppUtils.makeGone(vBridgeEnd)
                }

            }
        }
    }
}
