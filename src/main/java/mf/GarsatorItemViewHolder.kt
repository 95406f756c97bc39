/*
 * Shows one garsator with its rank and reports each tap with the tapped position and the item.
 */
package mf

import app.util.ClickHelper
import app.databinding.GarsatorTextBinding
import app.model.Garsator
import ui.base.BaseViewHolder

class GarsatorItemViewHolder(
    val binding: GarsatorTextBinding,
    private val onClickGarsator: (Int, Garsator) -> Unit
) : BaseViewHolder<GarsatorTextBinding, Garsator>(binding) {

    companion object {
        const val viewType = 0
    }

    private var item: Garsator? = null

    init {
        ClickHelper.setClickListener(binding.garsatorView, 0L) {
            item?.let { garsator -> onClickGarsator(bindingAdapterPosition, garsator) }
        }
    }

    override fun bind(item: Garsator) {
        this.item = item
        binding.setItem(item)
        // The rank is 1-based and read at bind time, so the row at adapter position 0 shows 1 and
        // position 4 shows 5.
        binding.setPosition(bindingAdapterPosition + 1)
        binding.executePendingBindings()
    }
}
