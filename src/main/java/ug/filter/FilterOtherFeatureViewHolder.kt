/*
 * Binds one facility checkbox row: the filter view model is attached once at creation, and each
 * bind sets the facility as option and applies the bindings immediately.
 */
package ug.filter

import app.databinding.FilterCheckBinding
import app.model.Facility
import com.valrevo.staypia.ui.search_result.filter.FilterViewModel
import ui.base.BaseViewHolder

class FilterOtherFeatureViewHolder(
    val binding: FilterCheckBinding,
    viewModel: FilterViewModel
) : BaseViewHolder<FilterCheckBinding, Facility>(binding) {
    
    init {
        binding.viewModel = viewModel
    }
    
    override fun bind(data: Facility) {
        binding.run {
            option = data
            executePendingBindings()
        }
    }
    
}
