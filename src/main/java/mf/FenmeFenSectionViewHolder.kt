/*
 * Binds a title item into a text layout and flushes the data binding at once inside bind.
 */
package mf

import app.databinding.ItemTextBinding
import app.content.SearchResultItem
import ui.base.BaseViewHolder

class FenmeFenSectionViewHolder(val binding: ItemTextBinding) : BaseViewHolder<ItemTextBinding, SearchResultItem.Title>(binding) {

    override fun bind(item: SearchResultItem.Title) {
        binding.setItem(item)
        binding.executePendingBindings()
    }
}
