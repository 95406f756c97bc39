/*
 * Shows the other-features section as a nested list: the holder creates its adapter once with item
 * animations off, and each bind reads that adapter back from the RecyclerView and submits the
 * section's facilities for diffing.
 */
package ug.filter

import app.databinding.RecyclerContentBinding
import app.search.filter.SearchFilter
import com.valrevo.staypia.ui.search_result.filter.FilterViewModel
import ui.base.BaseViewHolder

class FilterOtherFeaturesViewHolder(
    val binding: RecyclerContentBinding,
    viewModel: FilterViewModel
) : BaseViewHolder<RecyclerContentBinding, SearchFilter.OtherFeatures>(binding) {

    init {
        binding.recyclerView.apply {
            adapter = FilterOtherFeaturesAdapter(viewModel)
            itemAnimator = null
        }
    }

    override fun bind(data: SearchFilter.OtherFeatures) {
        val adapter = binding.recyclerView.adapter as FilterOtherFeaturesAdapter
        adapter.submitList(data.facilities)
    }

}
