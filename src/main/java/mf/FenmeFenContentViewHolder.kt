/*
 * Shows one search-result section: a header view, a tappable title and a nested list of finder
 * results separated by blank space. Clicks on the header, the title or any nested row go to the
 * constructor callbacks together with the bound item's title and garsator, so they do nothing
 * before the first bind. The nested list's scroll state lives in the map from scrollStateProvider,
 * keyed by adapter position. onDetached saves into it, and bind restores from it once the new list
 * is committed.
 */
package mf

import android.os.Parcelable
import extensions.dpToPx
import app.util.ClickHelper
import app.databinding.GarsatorListBinding
import adapter.GarsatorContentAdapter
import app.content.SearchResultItem
import app.model.FinderResult
import app.model.Garsator
import ui.base.BaseViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder

class FenmeFenContentViewHolder(
    private val binding: GarsatorListBinding,
    private val onClickGarsator: (Int, Garsator, String) -> Unit,
    private val onClickCity: (FinderResult, Int, String, Garsator) -> Unit,
    private val onClickMore: (Pair<Garsator, String>) -> Unit,
    private val scrollStateProvider: () -> MutableMap<Int, Parcelable?>
) : BaseViewHolder<GarsatorListBinding, SearchResultItem.Content>(binding) {

    companion object {
        const val viewType = 0
    }

    private var item: SearchResultItem.Content? = null

    init {
        binding.list.run {
            // The adapter is created once per holder; clicks pass the title and garsator of
            // whichever item is currently bound.
            adapter = GarsatorContentAdapter { finderResult, position ->
                item?.let { onClickCity(finderResult, position, it.title, it.garsator) }
            }
            // With no item animator, a submitted list swaps in without change animations.
            itemAnimator = null
            val dividerBuilder = itemView.context.dividerBuilder()
            dividerBuilder.asSpace()
            dividerBuilder.size(dpToPx(10), 0)
            val dividerItemDecoration = dividerBuilder.build()
            // Remove before adding so the divider is never attached twice
            removeItemDecoration(dividerItemDecoration)
            addItemDecoration(dividerItemDecoration)
        }

        // The tapped view's id is passed along with the garsator and title.
        ClickHelper.setClickListener(binding.garsatorView, 0L) { view ->
            item?.let { onClickGarsator(view.id, it.garsator, it.title) }
        }

        ClickHelper.setClickListener(binding.titleText, 0L) {
            item?.let { content -> onClickMore(content.garsator to content.title) }
        }
    }

    override fun bind(item: SearchResultItem.Content) {
        this.item = item
        binding.setItem(item)
        (binding.list.adapter as GarsatorContentAdapter).submitList(item.finderResults) {
            // Restoring inside the commit callback runs after the new rows are in place, so the
            // saved offset applies to this section's data.
            binding.list.layoutManager?.onRestoreInstanceState(scrollStateProvider()[adapterPosition])
        }
        binding.executePendingBindings()
    }

    override fun onDetached() {
        scrollStateProvider()[adapterPosition] = binding.list.layoutManager?.onSaveInstanceState()
    }
}
