/*
 * Header row with no per-item data: it only gives the view model to its binding once, at creation.
 */
package app.search.keyword

import app.databinding.KeywordSearchBinding2
import com.valrevo.staypia.ui.search.keyword_search.KeywordSearchViewModel
import ui.base.BaseViewHolder

class KeywordSearchHeaderHolder(
    binding: KeywordSearchBinding2,
    viewModel: KeywordSearchViewModel
) : BaseViewHolder<KeywordSearchBinding2, Any>(binding) {
    init {
        binding.viewModel = viewModel
    }
}
