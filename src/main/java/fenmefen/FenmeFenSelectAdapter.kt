/*
 * Lists Garsator items for selection. Each row holder is created with the click callback and is
 * given the item when it binds. ListAdapter uses the diff callback to work out list changes. Rows
 * match when the items are equal under equals. A matched row is rebound only when resolveName
 * returns a different value.
 */
package fenmefen

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.analytics.ViewUtils
import app.databinding.GarsatorViewBinding
import app.velratix.GarsatorItemHolder
import app.model.Garsator
import com.valrevo.staypia.R

class FenmeFenSelectAdapter(
    private val onItemClick: (Garsator) -> Unit,
) : ListAdapter<Garsator, GarsatorItemHolder>(diffCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = ViewUtils.inflateBinding<GarsatorViewBinding>(parent, R.layout.viewholder_garsator_finder_select)
        .let { GarsatorItemHolder(it, onItemClick) }

    override fun onBindViewHolder(
        holder: GarsatorItemHolder,
        position: Int,
    ) {
        val item = getItem(position)
        // The holder keeps the current item as well as handing it to the layout as its view model.
        holder.garsator = item
        holder.binding.viewModel = item
        // Applies the new item now rather than on the next frame, so a reused row never shows the
        // previous garsator.
        holder.binding.executePendingBindings()
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<Garsator>() {
                override fun areItemsTheSame(
                    oldItem: Garsator,
                    newItem: Garsator,
                ) = oldItem == newItem

                // Only the resolved name is compared. A change in any other field of an equal item
                // does not rebind the row.
                override fun areContentsTheSame(
                    oldItem: Garsator,
                    newItem: Garsator,
                ) = oldItem.resolveName() == newItem.resolveName()
            }
    }
}
