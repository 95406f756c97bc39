package app.ui.adapter2

import app.databinding.GarsatorViewBinding3
import app.model.Garsator
import ui.base.BaseViewHolder
import util.setOnClick

class GarsatorViewHolder(
    private val binding: GarsatorViewBinding3,
    private val onClickGarsator: (Garsator) -> Unit
) : BaseViewHolder<GarsatorViewBinding3, Any>(binding) {

    init {
        // viewModel is read at click time, so the callback follows rebinding. bind must run before
        // any click.
        binding.kvGarsator.setOnClick(0L) { onClickGarsator(binding.viewModel!!) }
    }

    override fun bind(data: Any) {
        binding.viewModel = data as Garsator
        binding.executePendingBindings()
    }
}
