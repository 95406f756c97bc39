/*
 * Shows finder results as a sectioned list, with Title entries as section headers and Content
 * entries as Garsator rows. Each item's layout id doubles as its view type, and onCreateViewHolder
 * picks the holder class from that id. Content holders get the callbacks and an
 * ExpandedStatesProvider, so they all share expandedStates, and each is told when it detaches from
 * the window.
 */
package adapter

import android.os.Parcelable
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valrevo.staypia.R
import app.content.SearchResultItem
import app.databinding.ItemTextBinding
import app.databinding.GarsatorListBinding
import app.model.FinderResult
import app.model.Garsator
import app.analytics.ViewUtils
import mf.FenmeFenContentViewHolder
import mf.FenmeFenSectionViewHolder

class GarsatorMainFinderAdapter(
    val onItemClick: (Int, Garsator, String) -> Unit,
    val onItemAction: (FinderResult, Int, String, Garsator) -> Unit,
    val onPhotoClick: (Pair<Garsator, String>) -> Unit
) : ListAdapter<SearchResultItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Owned by the adapter, so entries outlive recycled holders; content holders reach it only
     * through ExpandedStatesProvider.
     */
    val expandedStates:MutableMap<Int,Parcelable?> = mutableMapOf()
    override fun getItemViewType(position: Int): Int {
        // The when has no else, so it must stay exhaustive; a new SearchResultItem subtype will
        // not compile here until it gets a layout.
        return when (getItem(position)) {
            is SearchResultItem.Title -> R.layout.viewholder_garsator_main_finder_title
            is SearchResultItem.Content -> R.layout.viewholder_garsator_main_finder_content
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder class rather than the view type; a holder of any other class is
        // left unbound.
        when (holder) {
            is FenmeFenSectionViewHolder -> {
                // The cast holds because Title items map to the title layout, which creates
                // FenmeFenSectionViewHolder.
                val item = getItem(position) as SearchResultItem.Title
                holder.binding.apply {
                    setItem(item)
                    executePendingBindings()
                }
            }
            is FenmeFenContentViewHolder -> {
                val item = getItem(position) as SearchResultItem.Content
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the layout id from getItemViewType, so each branch inflates the same layout
        // it matches.
        return when (viewType) {
            R.layout.viewholder_garsator_main_finder_title -> {
                val binding = ViewUtils.inflateBinding<ItemTextBinding>(
                    parent,
                    R.layout.viewholder_garsator_main_finder_title
                )
                FenmeFenSectionViewHolder(binding)
            }
            R.layout.viewholder_garsator_main_finder_content -> {
                val binding = ViewUtils.inflateBinding<GarsatorListBinding>(
                    parent,
                    R.layout.viewholder_garsator_main_finder_content
                )
                // Each content holder gets an ExpandedStatesProvider over this adapter, so all
                // holders read the same live expandedStates map.
                FenmeFenContentViewHolder(
                    binding,
                    onItemClick,
                    onItemAction,
                    onPhotoClick,
                    ExpandedStatesProvider(this)
                )
            }
            else -> {
                throw Exception("not handle view type")
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // Only content holders are told of detaching; title holders are passed over.
        if(holder is FenmeFenContentViewHolder){
            holder.onDetached()
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchResultItem>() {
            // Any field difference counts as changed content and makes DiffUtil rebind that row.
            override fun areContentsTheSame(oldItem: SearchResultItem, newItem: SearchResultItem): Boolean =
                oldItem == newItem

            override fun areItemsTheSame(
                oldItem: SearchResultItem,
                newItem: SearchResultItem
            ): Boolean {
                // Titles compare by title text and Content items by garsator only; any other
                // pairing uses full equality.
                return if (oldItem is SearchResultItem.Title && newItem is SearchResultItem.Title) {
                    oldItem.title == newItem.title
                } else
                    if (oldItem is SearchResultItem.Content && newItem is SearchResultItem.Content) {
                        // A Content whose other fields change while its garsator stays equal
                        // counts as the same row, so it is updated in place rather than removed
                        // and reinserted.
                        oldItem.garsator == newItem.garsator
                    } else
                        oldItem == newItem
            }
        }
    }


}
