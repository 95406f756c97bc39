/*
 * Hosts a nested list of recent searches inside one row. The init block gives the view model to
 * the inner adapter and to the binding, and adds a divider that also shows after the last item.
 * Each bind then replaces the inner items and dispatches only the computed changes.
 */
package app.search.keyword

import app.databinding.KeywordSearchBindingBase2
import com.valrevo.staypia.ui.search.keyword_search.data.SearchData
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search.keyword_search.KeywordSearchViewModel
import searchadapter.KeywordHistoryAdapter
import searchadapter.SearchItemDiffCallback
import ui.base.BaseViewHolder
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.AdapterListUpdateCallback

class KeywordHistoryListHolder(
    binding: KeywordSearchBindingBase2,
    viewModel: KeywordSearchViewModel
) : BaseViewHolder<KeywordSearchBindingBase2, SearchData.RecentSearches>(binding) {

    private val adapter = KeywordHistoryAdapter(viewModel)

    init {
        binding.rvHistoryList.adapter = adapter
        binding.viewModel = viewModel
        binding.rvHistoryList.run {
            val divider = binding.root.context.dividerBuilder()
                .color(binding.root.context.getColor(R.color.color_F5F5F5))
                .showLastDivider()
                .build()
            removeItemDecoration(divider)
            addItemDecoration(divider)
        }
    }

    override fun bind(data: SearchData.RecentSearches) {
        val newItems = data.items
        // The diff must be taken before items is cleared, since it compares the adapter's current
        // list with the new one. Dispatching after the swap lets the adapter read the new items
        // when the change callbacks fire.
        val diff = adapter.run {
            DiffUtil.calculateDiff(SearchItemDiffCallback(items, newItems))
        }
        adapter.run {
            items.clear()
            items.addAll(newItems)
        }
        diff.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
    }
}
