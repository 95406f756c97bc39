/*
 * Renders the keyword search screen as sections, one row per SearchData entry: recent searches, a
 * result list, a find-hotel header or a no-result row. ListAdapter diffs each submitted list with
 * DIFF_CALLBACK. getItemViewType maps each entry to its layout ID, and onCreateViewHolder uses
 * that same ID to inflate the binding and pick the holder. Every holder except the no-result one
 * receives the view model.
 */
package searchadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search.keyword_search.KeywordSearchViewModel
import com.valrevo.staypia.ui.search.keyword_search.data.SearchData
import app.analytics.ViewUtils
import app.databinding.KeywordSearchBinding2
import app.databinding.KeywordSearchBindingBase2
import app.databinding.RecyclerBinding
import app.databinding.SimpleBinding
import app.search.keyword.KeywordEmptyHolder
import app.search.keyword.KeywordHistoryListHolder
import app.search.keyword.KeywordResultHolder
import app.search.keyword.KeywordSearchHeaderHolder

class KeywordSearchAdapter(private val viewModel: KeywordSearchViewModel) : ListAdapter<SearchData, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchData>() {
            // Uses SearchData equality; when this returns false, the row is bound again with the
            // new data.
            override fun areContentsTheSame(oldItem: SearchData, newItem: SearchData): Boolean {
                return oldItem == newItem
            }

            // Each section type is a single row, so two rows of the same type are the same item
            override fun areItemsTheSame(oldItem: SearchData, newItem: SearchData): Boolean {
                // Matching by type keeps a section's row in place when its contents change, so the
                // row is updated instead of being removed and inserted again.
                return if (oldItem is SearchData.RecentSearches && newItem is SearchData.RecentSearches) {
                    true
                } else if (oldItem is SearchData.SearchResultList && newItem is SearchData.SearchResultList) {
                    true
                } else if (oldItem is SearchData.FindHotel && newItem is SearchData.FindHotel) {
                    true
                } else if (oldItem is SearchData.NoResult && newItem is SearchData.NoResult) {
                    true
                } else {
                    // Pairs of different section types end up here.
                    oldItem == newItem
                }
            }

        }
    }

    /**
     * The layout resource ID doubles as the view type, so onCreateViewHolder can inflate it
     * directly. The when has no else branch, so it must cover every SearchData subtype to compile;
     * a new subtype needs a branch here and one in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SearchData.NoResult -> {
                R.layout.viewholder_keyword_search_no_result
            }
            is SearchData.FindHotel -> {
                R.layout.viewholder_find_hotel
            }
            is SearchData.RecentSearches -> {
                R.layout.viewholder_keyword_search_history_list
            }
            is SearchData.SearchResultList -> {
                R.layout.viewholder_keyword_search_result_list
            }
        }
    }

    /**
     * Only the history list and result holders take per-position data; the find-hotel and
     * no-result holders are left as they were created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is KeywordHistoryListHolder -> holder.bind(getItem(position) as SearchData.RecentSearches)
            is KeywordResultHolder -> holder.bind(getItem(position) as SearchData.SearchResultList)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            // Each layout must inflate to the binding class it is cast to, or the cast throws.
            R.layout.viewholder_keyword_search_history_list ->
                KeywordHistoryListHolder(
                    ViewUtils.inflateBinding(parent, viewType) as KeywordSearchBindingBase2,
                    viewModel,
                )
            R.layout.viewholder_keyword_search_result_list ->
                KeywordResultHolder(
                    ViewUtils.inflateBinding(parent, viewType) as RecyclerBinding,
                    viewModel
                )
            R.layout.viewholder_find_hotel ->
                KeywordSearchHeaderHolder(
                    ViewUtils.inflateBinding(parent, viewType) as KeywordSearchBinding2,
                    viewModel,
                )
            R.layout.viewholder_keyword_search_no_result ->
                KeywordEmptyHolder(
                    ViewUtils.inflateBinding(parent, viewType) as SimpleBinding
                )
            else -> {
                // This is reached only by a view type that getItemViewType does not produce.
                throw Exception("not handle view type")
            }
        }
    }


}
