/*
 * Shows the accommodation type section as a nested list whose adapter is created once per holder
 * with item animations off, and each bind reads that adapter back and submits the section's
 * property types, which submitList diffs against the previous list.
 */
package ug.filter

import app.databinding.RecyclerViewBinding2
import app.search.filter.SearchFilter
import com.valrevo.staypia.ui.search_result.filter.FilterViewModel
import ui.base.BaseViewHolder

class FilterAccommodationTypesViewHolder(
    val binding: RecyclerViewBinding2,
    viewModel: FilterViewModel
) : BaseViewHolder<RecyclerViewBinding2, SearchFilter.AccommodationType>(binding) {
    
    init {
        binding.recyclerView.apply {
            adapter = FilterAccommodationTypeAdapter(viewModel)
            itemAnimator = null
        }
    }
    
    override fun bind(data: SearchFilter.AccommodationType) {
        val adapter = binding.recyclerView.adapter as FilterAccommodationTypeAdapter
        adapter.submitList(data.propertyTypes)
    }
    
}
