/*
 * Binds one related search result row. The view model is given once at construction, and each bind
 * sets the item and flushes pending bindings immediately.
 */
package app.search.keyword

import app.databinding.KeywordSearchBindingBase
import app.model.SearchResultData
import com.valrevo.staypia.ui.search.keyword_search.KeywordSearchViewModel
import ui.base.BaseViewHolder

class KeywordRelatedHolder(
    val binding: KeywordSearchBindingBase,
    viewModel: KeywordSearchViewModel
) : BaseViewHolder<KeywordSearchBindingBase, SearchResultData>(binding) {

    init {
        binding.setViewModel(viewModel)
    }

    override fun bind(data: SearchResultData) {
        binding.setItem(data)
        binding.executePendingBindings()
    }
}
