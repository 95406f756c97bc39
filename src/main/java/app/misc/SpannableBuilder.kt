package app.misc

import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * Collects style, size, color and click settings, then applies the spans to ranges of a Spannable.
 */
class SpannableBuilder {
    /**
     * style applied to the text, -1 for none
     */
    private var styleFlag = -1
    /**
     * absolute text size applied to the text, -1 for none
     */
    private var textSize = -1
    /**
     * foreground colors applied to the text
     */
    @JvmField
    val colors: ArrayList<Int> = arrayListOf()
    @JvmField
    var enabled = true
    /**
     * the text to apply spans to
     */
    @JvmField
    var wholeText: String? = null
    /**
     * text items
     */
    @JvmField
    val texts: ArrayList<String> = arrayListOf()
    /**
     * clickable spans
     */
    @JvmField
    val clickableSpans: ArrayList<ClickableSpan> = arrayListOf()
    /**
     * span flags
     */
    @JvmField
    var spanFlags = Spannable.SPAN_EXCLUSIVE_INCLUSIVE
    /**
     * words that should be clickable
     */
    @JvmField
    val clickableTargets: ArrayList<String> = arrayListOf()
    @JvmField
    val tagWords: ArrayList<List<Int>> = arrayListOf()

    constructor()

    constructor(wholeText: String) : this() {
        this.wholeText = wholeText
    }

    /**
     * applies the configured style, size and color spans to a range
     *
     * @param spannable the spannable to apply spans to
     * @param start the start of the range
     * @param end the end of the range
     * @param position index of the color to use when several are set
     */
    fun applySpans(spannable: Spannable, start: Int, end: Int, position: Int) {

        // -1 marks style and size as unset, so no span is added for them.
        if (styleFlag != -1) {
            // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the end of the range takes the span
            // and text inserted at the start does not.
            spannable.setSpan(StyleSpan(styleFlag), start, end, spanFlags)
        }

        if (textSize != -1) {
            spannable.setSpan(AbsoluteSizeSpan(textSize), start, end, spanFlags)
        }

        // A single color applies at every position. With several, position picks one. For example,
        // with [red, blue], position 1 gives blue and position 2 gives no color.
        val color = when {
            colors.size == 1 -> colors[0]
            colors.size > position -> colors[position]
            else -> null
        }

        color?.let {
            spannable.setSpan(ForegroundColorSpan(it), start, end, spanFlags)
        }

    }

    /**
     * replaces the text items with a single text
     */
    fun setText(text: String) {
        // Replaces the text list rather than appending to it.
        texts.clear()
        texts.add(text)
        return
    }

    /**
     * sets the clickable target words and their spans
     */
    fun setClickableSpans(clickableSpanTargetWords: List<String>, clickableSpans: List<ClickableSpan>) {
        // Both lists are replaced rather than appended to.
        clickableTargets.clear()
        clickableTargets.addAll(clickableSpanTargetWords)
        this.clickableSpans.clear()
        this.clickableSpans.addAll(clickableSpans)
        return
    }

    /**
     * replaces the colors with a single color
     */
    fun setColor(color: Int) {
        // Any colors set earlier are dropped, so one color then applies at every position.
        colors.clear()
        colors.add(color)
        return
    }
}
