package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The app's own spacing decoration for vertical lists (the inquiry reservation list builds one with
 * buildDecoration().apply { hasTopBorder; hasBottomBorder; setSpacing(..) }.build()).
 * The vertical spacing goes between rows, and also above the first row and below the last row when
 * hasTopBorder / hasBottomBorder are set; the horizontal spacing insets every row on both sides.
 */
fun buildDecoration() = DecorationBuilder()

class DecorationBuilder {

    var hasTopBorder = false

    var hasBottomBorder = false

    private var verticalSpacing = 0

    private var horizontalSpacing = 0

    fun setSpacing(vertical: Int, horizontal: Int) {
        verticalSpacing = vertical
        horizontalSpacing = horizontal
    }

    fun build(): RecyclerView.ItemDecoration =
        SpacingDecoration(verticalSpacing, horizontalSpacing, hasTopBorder, hasBottomBorder)
}

class SpacingDecoration(
    private val vertical: Int,
    private val horizontal: Int,
    private val topBorder: Boolean,
    private val bottomBorder: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = state.itemCount - 1
        outRect.left = horizontal
        outRect.right = horizontal
        outRect.top = if (position > 0 || topBorder) vertical else 0
        outRect.bottom = if (position == last && bottomBorder) vertical else 0
    }
}
