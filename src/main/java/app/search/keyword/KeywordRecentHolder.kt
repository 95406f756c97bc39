/*
 * Binds one recent-search keyword row. The view model is set once in init, while bind sets the
 * keyword and executes pending bindings so a recycled row updates before drawing.
 */
package app.search.keyword

import app.databinding.KeywordSearchItemBinding2
import app.model.SearchHistoryData
import com.valrevo.staypia.ui.search.keyword_search.KeywordSearchViewModel
import ui.base.BaseViewHolder

class KeywordRecentHolder(
    val binding: KeywordSearchItemBinding2,
    viewModel: KeywordSearchViewModel
) : BaseViewHolder<KeywordSearchItemBinding2, SearchHistoryData>(binding) {
    init {
        binding.viewModel = viewModel
    }

    override fun bind(data: SearchHistoryData) {
        binding.keyword = data
        binding.executePendingBindings()
    }
}
