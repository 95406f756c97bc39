/*
 * Wraps the whole Garsator list in a single row, whose GarsatorMainLiveAIListViewHolder receives
 * every item plus the item-click, retry and more callbacks.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.main.keytalks.viewholder.GarsatorMainLiveAIListViewHolder
import app.databinding.ListHeaderBinding
import app.model.Garsator
import app.analytics.ViewUtils

class GarsatorLiveAiListAdapter(
    val onItemClick: (Int, Garsator) -> Unit,
    val onRetry: () -> Unit,
    val onMore: () -> Unit
) : RecyclerView.Adapter<GarsatorMainLiveAIListViewHolder>() {

    override fun onBindViewHolder(holder: GarsatorMainLiveAIListViewHolder, position: Int) {
        // Every bind passes the full list, not one element, because this adapter's only row shows
        // them all.
        holder.bind(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GarsatorMainLiveAIListViewHolder {
        val binding = ViewUtils.inflateBinding<ListHeaderBinding>(
            parent,
            R.layout.viewholder_garsator_live_ai_list
        )
        return GarsatorMainLiveAIListViewHolder(
            binding,
            onItemClick,
            onRetry,
            onMore
        )
    }

    val items = mutableListOf<Garsator>()
    override fun getItemCount(): Int {
        // An empty list gives zero rows, so the section disappears; any non-empty list, for
        // example 5 items, gives exactly 1.
        return if (items.size > 0) 1 else 0
    }

    override fun onViewAttachedToWindow(holder: GarsatorMainLiveAIListViewHolder) {
    }

    override fun onViewRecycled(holder: GarsatorMainLiveAIListViewHolder) {
    }
}
