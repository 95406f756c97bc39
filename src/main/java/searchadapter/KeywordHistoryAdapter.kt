/*
 * Shows the saved search history as a list. Each entry in items is bound into a
 * KeywordRecentHolder, and taps on a row's query text are routed to the view model.
 */
package searchadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search.keyword_search.KeywordSearchViewModel
import app.analytics.ViewUtils
import app.databinding.KeywordSearchItemBinding2
import app.model.SearchHistoryData
import app.search.keyword.KeywordRecentHolder

class KeywordHistoryAdapter(val viewModel: KeywordSearchViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter never notifies itself, so code that changes this list must call a notify method
     * before the rows update.
     */
    val items = arrayListOf<SearchHistoryData>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as KeywordRecentHolder).binding
        binding.setKeyword(items[position])
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewUtils.inflateBinding(parent, R.layout.viewholder_keyword_search_history_item) as KeywordSearchItemBinding2
        val holder = KeywordRecentHolder(binding, viewModel)
        // The position is read at tap time, not at creation, because holders are reused; -1 means
        // the holder currently has no position.
        binding.queryText.setOnClickListener {
            // A tapped history query goes to the view model as the chosen suggestion.
            holder.bindingAdapterPosition.takeIf { it != -1 }?.let { pos -> viewModel.suggestionSubject.onNext(items[pos]) }
        }
        return holder
    }

    override fun getItemCount() = items.size
}
