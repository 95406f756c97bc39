/*
 * Binds an Area as the row item and reports a tap on the row to the listener, ignoring taps while
 * no item has been bound yet.
 */
package app.ui.adapter2

import app.databinding.ItemBinding
import app.model.Area
import ui.base.BaseViewHolder
import app.util.ClickHelper

class ListingViewHolder(
    val binding: ItemBinding,
    private val onClickListener: (Area) -> Unit
) : BaseViewHolder<ItemBinding, Any>(binding) {

    init {
        ClickHelper.setClickListener(binding.root, 0L) {
            binding.item?.let { onClickListener(it) }
        }
    }

    override fun bind(data: Any) {
        binding.item = data as Area
        binding.executePendingBindings()
    }
}
