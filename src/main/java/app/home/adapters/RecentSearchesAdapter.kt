package app.home.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.analytics.ViewUtils
import app.databinding.ProfileImageBinding
import app.model.SearchHistoryData
import app.util.ClickHelper
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.main.home.HomeViewModel
import ui.base.BaseViewHolder

// The close icon (iv_close, slot 3) stands in the binding's base class as iconView.
private val ProfileImageBinding.ivClose get() = iconView

/**
 * viewModel is public so that SearchClickAction can reach its query subject.
 */
class RecentSearchesAdapter(
    val viewModel: HomeViewModel,
    private val onItemClick: (Int, SearchHistoryData) -> Unit,
) : ListAdapter<SearchHistoryData, RecentSearchesAdapter.RecentSearchViewHolder>(DIFF_CALLBACK) {
    class RecentSearchViewHolder(
        private val binding: ProfileImageBinding,
        val onSearchClick: (String) -> Unit,
        private val onClickItem: (Int, SearchHistoryData) -> Unit
    ) : BaseViewHolder<ProfileImageBinding, SearchHistoryData>(binding) {
        /**
         * A row tap sends the position and the model. The close icon sends the entry's id, which deletes it.
         * Both read the bound model at click time and do nothing before the first bind.
         */
        init {
            ClickHelper.setClickListener(binding.root, 0L) {
                binding.model?.let { onClickItem(adapterPosition, it) }
            }
            ClickHelper.setClickListener(binding.ivClose, 0L) {
                // Nothing is sent before the first bind.
                binding.model?.id?.let(onSearchClick)
            }
        }

        override fun bind(model: SearchHistoryData) {
            binding.also {
                it.setModel(model)
                it.executePendingBindings()
            }
        }

        companion object {
            const val VIEW_TYPE = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSearchViewHolder {
        val binding: ProfileImageBinding = ViewUtils.inflateBinding(
            parent,
            R.layout.viewholder_recent_searches_child
        )
        // SearchClickAction holds this adapter so it can reach the view model.
        return RecentSearchViewHolder(binding, SearchClickAction(this), onItemClick)
    }

    override fun onBindViewHolder(holder: RecentSearchViewHolder, position: Int) {
        val model = getItem(position)
        holder.bind(model)
    }

    companion object {
        /**
         * Rows match by id. If another field changes under the same id, the row is redrawn as a
         * change rather than replaced.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchHistoryData>() {
            override fun areItemsTheSame(
                oldItem: SearchHistoryData,
                newItem: SearchHistoryData
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: SearchHistoryData,
                newItem: SearchHistoryData
            ): Boolean = oldItem == newItem
        }
    }
}
