/*
 * Binds one property type row: the view model is set once when the holder is built, and each bind
 * swaps in the item and applies the bindings at once.
 */
package ug.filter

import app.databinding.FilterBindingBase
import app.model.PropertyType
import com.valrevo.staypia.ui.search_result.filter.FilterViewModel
import ui.base.BaseViewHolder

class FilterAccommodationTypeViewHolder(
    val binding: FilterBindingBase,
    viewModel: FilterViewModel
) : BaseViewHolder<FilterBindingBase, PropertyType>(binding) {
    
    init {
        binding.setViewModel(viewModel)
    }
    
    override fun bind(data: PropertyType) {
        binding.run {
            setItem(data)
            executePendingBindings()
        }
    }
    
}
