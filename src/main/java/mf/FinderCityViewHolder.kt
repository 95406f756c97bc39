/*
 * Shows one finder result and reports each tap with the result and the holder's current position.
 */
package mf

import app.util.ClickHelper
import app.databinding.ShapeImageTextBinding
import app.model.FinderResult
import ui.base.BaseViewHolder

class FinderCityViewHolder(
    val binding: ShapeImageTextBinding,
    private val onClickCity: (FinderResult, Int) -> Unit
) : BaseViewHolder<ShapeImageTextBinding, FinderResult>(binding) {

    companion object {
        const val viewType = 0
    }

    var item: FinderResult? = null

    init {
        ClickHelper.setClickListener(binding.root, 0L) {
            // The position is read at tap time, so it can be RecyclerView.NO_POSITION (-1) while
            // the row is being removed.
            item?.let { city -> onClickCity(city, bindingAdapterPosition) }
        }
    }

    override fun bind(item: FinderResult) {
        this.item = item
        binding.setModel(item)
        binding.executePendingBindings()
    }
}
