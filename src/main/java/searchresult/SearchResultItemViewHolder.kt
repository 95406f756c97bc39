/*
 * Binds one Hotel to a search-result row. The view model is set once when the holder is created.
 * Each bind passes the hotel as the binding's handler and applies it at once.
 */
package searchresult

import app.databinding.SearchResultBinding3
import app.model.Hotel
import com.valrevo.staypia.ui.search_result.SearchResultViewModel
import ui.base.BaseViewHolder

class SearchResultItemViewHolder(
    val binding: SearchResultBinding3,
    viewModel: SearchResultViewModel,
) : BaseViewHolder<SearchResultBinding3, Hotel>(binding) {
    init {
        binding.viewModel = viewModel
    }

    override fun bind(data: Hotel) {
        binding.handler = data
        binding.executePendingBindings()
    }
}
