/*
 * A checkable card that inflates SelectableCardBinding into a FrameLayout and takes its text,
 * colors and starting checked state from styled attributes. A click only checks an unchecked
 * button and never unchecks it, which gives radio-style behavior. setChecked passes the new state
 * to Checkable children and calls the listener only on a real change. Padding equals the card's
 * stroke width while unchecked and is zero while checked.
 */
package com.valrevo.staypia.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.core.view.children
import com.valrevo.staypia.R
import app.databinding.SelectableCardBinding

class TabStyleRadioButton (context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet), Checkable {

    private val binding: SelectableCardBinding
    private var checked = false

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(view: TabStyleRadioButton, checked: Boolean)
    }

    internal var onCheckedChangeListener: OnCheckedChangeListener? = null

    init {
        isClickable = true
        isFocusable = true
        isEnabled = true

        // Clicks on the inflated root go through performClick, so a tap on the card runs the check
        // logic.
        binding = SelectableCardBinding.inflate(LayoutInflater.from(context), this, true).apply {
            root.setOnClickListener { performClick() }
            cardView.isCheckable = true
            cardView.isClickable = true
            cardView.isEnabled = true
        }

        updatePadding()

        // AttributeSet to property values
        context.obtainStyledAttributes(attributeSet, R.styleable.TabStyleRadioButton).apply {
            binding.checkedText.run {
                text = getString(R.styleable.TabStyleRadioButton_text)
                getColorStateList(R.styleable.TabStyleRadioButton_textColor)?.let { setTextColor(it) }
            }
            binding.cardView.run {
                setStrokeColor(getColorStateList(R.styleable.TabStyleRadioButton_borderColor))
                setCardBackgroundColor(getColorStateList(R.styleable.TabStyleRadioButton_backgroundColor))
            }
            // The starting state is written straight to the field, so the listener is not called
            // and children are not updated.
            checked = getBoolean(R.styleable.TabStyleRadioButton_checked, false)
            updatePadding()
            recycle()
        }
    }

    /**
     * Dropping the listener on detach means it no longer receives changes.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onCheckedChangeListener = null
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    // region touch handler

    override fun performClick(): Boolean {
        // An already checked button returns false and skips the click callbacks, so tapping it
        // again never unchecks it.
        if (!isChecked) {
            toggle()
            return super.performClick()
        }
        return false
    }

    // endregion

    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked

            children.forEach { view ->
                (view as? Checkable)?.isChecked = checked
            }

            onCheckedChangeListener?.onCheckedChanged(this, this.checked)
        }

        // Padding is refreshed even when the state did not change.
        updatePadding()
    }

    override fun isChecked(): Boolean {
        return checked
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        onCheckedChangeListener = listener
    }

    override fun toggle() {
        isChecked = !checked
    }

    private fun updatePadding() {
        if (!checked) {
            // While unchecked, padding equal to the stroke width is added on all sides; while
            // checked the padding is removed.
            val strokeWidth = binding.cardView.strokeWidth.toInt()
            setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth)
        } else {
            setPadding(0, 0, 0, 0)
        }
    }
}
