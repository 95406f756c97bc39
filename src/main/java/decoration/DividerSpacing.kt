package decoration

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Empty space between the months of a calendar list (the search result travel date screen builds one
 * with createDividerBuilder(context).apply { setInsets(40, 1); orientation; showStart; showEnd }.build()).
 */
fun createDividerBuilder(context: Context) = DividerSpacingBuilder(context)

class DividerSpacingBuilder(private val context: Context) {

    private var size = 0

    private var unit = TypedValue.COMPLEX_UNIT_DIP

    var orientation = RecyclerView.VERTICAL

    /** Space before the first item. */
    var showStart = false

    /** Space after the last item. */
    var showEnd = false

    /** The gap is size in the TypedValue unit given (1 = dp). */
    fun setInsets(size: Int, unit: Int) {
        this.size = size
        this.unit = unit
    }

    fun build(): RecyclerView.ItemDecoration {
        val gap = TypedValue.applyDimension(unit, size.toFloat(), context.resources.displayMetrics).toInt()
        val horizontal = orientation == RecyclerView.HORIZONTAL
        val first = showStart
        val last = showEnd
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                if (position == RecyclerView.NO_POSITION) return
                val before = if (position > 0 || first) gap else 0
                val after = if (position == state.itemCount - 1 && last) gap else 0
                if (horizontal) outRect.set(before, 0, after, 0) else outRect.set(0, before, 0, after)
            }
        }
    }
}
