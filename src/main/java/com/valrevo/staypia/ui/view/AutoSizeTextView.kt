package com.valrevo.staypia.ui.view

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import extensions.dp
import com.valrevo.staypia.R

/**
 * Measures only the text read from the attributes; it never shrinks past the width given in
 * layout.
 */
class AutoSizeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {

    private val textPaint = TextPaint()
    private var startTextSize: Float = dp(10).toFloat()
    /**
     * This field hides TextView's own text, so only the attribute value is measured and setText
     * calls have no effect on the size.
     */
    private var text: String = ""

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AutoSizeTextView).apply {
            startTextSize = getDimension(
                0,
                dp(10).toFloat()
            )
            text = getString(1).orEmpty()
            recycle()
        }
        // A single line makes width the only limit the size has to fit.
        maxLines = 1
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Margins lie outside the measured width, so only the padding is subtracted.
        val availableWidth =
            measuredWidth - paddingLeft - paddingRight

        // Shrink the text size by one pixel at a time until the text fits in the available width
        var adjustSizeValue = startTextSize
        // The post-decrement compares the old value but tests the new one, so the first size tried
        // is startTextSize minus one pixel.
        while (adjustSizeValue-- > dp(1)) {
            textPaint.textSize = adjustSizeValue
            if (textPaint.measureText(text) < availableWidth) {
                break
            }
        }

        setTextSize(TypedValue.COMPLEX_UNIT_PX, adjustSizeValue)
    }
}
