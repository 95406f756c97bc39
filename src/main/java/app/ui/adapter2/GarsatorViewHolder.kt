/*
 * Shows a Garsator as the binding's view model and passes taps on kvGarsator to the callback with
 * that model; bind casts its untyped data to Garsator.
 */
package app.ui.adapter2

import app.databinding.GarsatorViewBinding3
import app.model.Garsator
import ui.base.BaseViewHolder
import app.util.ClickHelper

class GarsatorViewHolder(
    val binding: GarsatorViewBinding3,
    private val onClickGarsator: (Garsator) -> Unit
) : BaseViewHolder<GarsatorViewBinding3, Any>(binding) {

    init {
        ClickHelper.setClickListener(binding.kvGarsator, 0L) { onClickGarsator(binding.viewModel!!) }
    }

    override fun bind(data: Any) {
        binding.setViewModel(data as Garsator)
        binding.executePendingBindings()
    }
}
