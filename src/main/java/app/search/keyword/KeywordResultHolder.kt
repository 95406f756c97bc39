/*
 * Hosts the search result list inside one row. Creation attaches a content adapter built from the
 * view model and a divider that includes one after the last item. Each bind hands the adapter the
 * new items and refreshes the list.
 */
package app.search.keyword

import app.databinding.RecyclerBinding
import com.valrevo.staypia.ui.search.keyword_search.data.SearchData
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search.keyword_search.KeywordSearchViewModel
import about.ContentAdapter
import ui.base.BaseViewHolder

class KeywordResultHolder(
    private val binding: RecyclerBinding,
    viewModel: KeywordSearchViewModel
) : BaseViewHolder<RecyclerBinding, SearchData.SearchResultList>(binding) {

    private val resultAdapter = ContentAdapter(viewModel)

    init {
        binding.rvSearchResult.adapter = resultAdapter
        binding.rvSearchResult.run {
            val divider = binding.root.context.dividerBuilder()
                .showLastDivider()
                .color(binding.root.context.getColor(R.color.color_E1E1E1))
                .build()
            removeItemDecoration(divider)
            addItemDecoration(divider)
        }
    }

    override fun bind(data: SearchData.SearchResultList) {
        resultAdapter.apply {
            submitItems(data.items)
            // Every bind redraws all rows rather than diffing, and the scheduled layout animation
            // then replays on the next layout pass.
            notifyDataSetChanged()
        }
        binding.rvSearchResult.scheduleLayoutAnimation()
    }
}
