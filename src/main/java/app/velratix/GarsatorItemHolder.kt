package app.velratix

import app.databinding.GarsatorViewBinding
import app.model.Garsator
import ui.base.BaseViewHolder

class GarsatorItemHolder(
    val binding: GarsatorViewBinding,
    val onClickGarsator: (Garsator) -> Unit
) : BaseViewHolder<GarsatorViewBinding, Any?>(binding) {

    var garsator: Garsator? = null

    init {
        // Clicks before the first bind do nothing because garsator is still null.
        itemView.setOnClickListener {
            garsator?.let { onClickGarsator(it) }
        }
    }

    override fun bind(data: Any?) {
        // bind accepts only a Garsator. Null or any other type throws at this cast.
        this.garsator = data as Garsator
        binding.viewModel = garsator
        binding.executePendingBindings()
    }


    companion object {
        const val INITIAL_INDEX = 0
    }
}
