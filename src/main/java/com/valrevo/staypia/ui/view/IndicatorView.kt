/*
 * Draws a row of page dots, painting the dot at currentIndex darker than the rest. setItemCount
 * triggers a new measure pass. onMeasure sizes the row to fit the dots when width or height is
 * AT_MOST. currentIndex is a plain field, so callers must invalidate after changing it.
 */
package com.valrevo.staypia.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.valrevo.staypia.R
import extensions.dp

class IndicatorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val inactivePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_BDBDBD)
        isAntiAlias = true
    }
    private val activePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_929292)
        isAntiAlias = true
    }
    private val radius = dp(5) / 2f
    private val space = dp(3)
    /**
     * Read only in onDraw; changing it does not redraw by itself.
     */
    var currentIndex = 0
    private var itemCount = 0

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Starts at radius so the first dot's left edge sits at x = 0; each step moves one
        // diameter plus space to the right.
        var x = radius
        val y = height / 2f
        repeat(itemCount) { index ->
            if (index == currentIndex) {
                canvas?.drawCircle(x, y, radius, activePaint)
            } else {
                canvas?.drawCircle(x, y, radius, inactivePaint)
            }
            x += (radius * 2 + space)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpec = MeasureSpec.getMode(widthMeasureSpec)
        val heightSpec = MeasureSpec.getMode(heightMeasureSpec)

        if (widthSpec == MeasureSpec.AT_MOST && heightSpec == MeasureSpec.AT_MOST) {
            // Width is itemCount diameters plus the gaps between them. For example, with radius 5
            // px, space 6 px and three items, (10 + 6) × 3 − 6 = 42 px.
            setMeasuredDimension(
                ((radius * 2 + space) * itemCount.toFloat() - space).toInt(),
                (radius * 2).toInt()
            )
        } else if (widthSpec == MeasureSpec.AT_MOST && heightSpec == MeasureSpec.EXACTLY) {
            setMeasuredDimension(
                ((radius * 2 + space) * itemCount.toFloat() - space).toInt(),
                MeasureSpec.getSize(heightMeasureSpec)
            )
        } else if (widthSpec == MeasureSpec.EXACTLY && heightSpec == MeasureSpec.AT_MOST) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (radius * 2).toInt())
        } else {
            // Every other mode pair, including UNSPECIFIED, falls back to View's default
            // measuring.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun setItemCount(count: Int) {
        itemCount = count
        requestLayout()
    }
}
