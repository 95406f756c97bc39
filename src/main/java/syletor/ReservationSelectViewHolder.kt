/*
 * Binds one selectable reservation card. bind sets the item, applies the selected or unselected
 * look, and shows the selling amount after its currency symbol. applySelectedStyle reads only
 * data.selected, so it can restyle a card without the rest of bind. Both the text and the
 * drawables switch on that one flag.
 */
package syletor

import androidx.core.content.ContextCompat
import app.databinding.CardListItemBindingBase
import app.misc.ThousandsFormatter
import uf.reservation.SyleTorItem
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.main.yourpage.inquiry.reservation_list.SyleTorListViewModel
import ui.base.BaseViewHolder

class ReservationSelectViewHolder(
    private val binding: CardListItemBindingBase,
    @JvmField val viewModel: SyleTorListViewModel
) :
    BaseViewHolder<CardListItemBindingBase, SyleTorItem.Contents>(binding) {

    init {
        // The layout's viewModel is this holder, which exposes the list view model through its
        // public field.
        binding.viewModel = this
    }

    override fun bind(data: SyleTorItem.Contents) {
        binding.item = data
        applySelectedStyle(data)
        // sellingAct is truncated to an Int before formatting, so 9999.5 is formatted as 9999.
        val money = ThousandsFormatter.formatThousands(data.reservation.sellingAct.toInt())
        // The text is the concatenate string filled with the symbol first and the amount second.
        val format = binding.root.context.getString(R.string.all_concatenate_text_s_s)
        val text = String.format(
            format, data.reservation.sellingCurrency.symbol, money
        )
        binding.reviewText.text = text
    }

    /**
     * Selected cards get an orange stroke and an orange name strip with white text. Unselected
     * cards get grey and black.
     */
    fun applySelectedStyle(data: SyleTorItem.Contents) {
        val context = binding.root.context

        binding.card.setStrokeColor(
            ContextCompat.getColor(
                context,
                if (data.selected) R.color.color_E67C36 else R.color.color_E1E1E1
            )
        )
        val text = binding.nameText
        text.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context,
                if (data.selected) R.color.color_E67C36 else R.color.color_F9F9F9
            )
        )
        text.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                if (data.selected) R.color.color_FFFFFF else R.color.color_000000
            )
        )
        // The checkbox icon is placed at the start of the name text. The zeros leave the other
        // three sides without a drawable.
        text.setCompoundDrawablesWithIntrinsicBounds(
            if (data.selected) R.drawable.common_select_checkbox_on_line else R.drawable.common_select_checkbox_off_line,
            0,
            0,
            0
        )
    }
}
