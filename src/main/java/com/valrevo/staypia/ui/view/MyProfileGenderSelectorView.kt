/*
 * Wraps a tab-style radio group inside a card, lets callers check an option by position, and
 * forwards checked-id changes to a callback. Each reported change first marks this view selected,
 * which paints the card background. Nothing here restores that colour when selection is cleared.
 */
package com.valrevo.staypia.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.valrevo.staypia.R
import app.databinding.TabRadioBinding as ViewMyProfileGenderSelectorViewBinding

class MyProfileGenderSelectorView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding =
        ViewMyProfileGenderSelectorViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Throws when index has no child. A child that is not a TabStyleRadioButton, or one already
     * checked, is left unchanged.
     */
    fun setCheckByIndex(index: Int) {
        val radioGroup = binding.ctRadioGroup
        val child = radioGroup.getChildAt(index) ?: throw IndexOutOfBoundsException("Index: $index, Size: ${radioGroup.childCount}")

        if (child is TabStyleRadioButton) {
            if (child.isChecked) return

            child.setChecked(true)
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        if (selected) {
            binding.card.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_F5F5F5
                )
            )
        }
    }

    fun setOnCheckedChangeListener(onCheckedChange: (id: Int) -> Unit) {
        binding.ctRadioGroup.setOnCheckedChangeListener(object : TabStyleRadioGroup.OnCheckedIdChangeListener {
            override fun onCheckedIdChanged(checkedId: Int) {
                // setSelected runs before the callback, so the card is already recoloured when the
                // caller is notified.
                setSelected(true)
                onCheckedChange(checkedId)
            }
        })
    }
}
