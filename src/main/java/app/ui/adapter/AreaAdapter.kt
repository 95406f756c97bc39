/*
 * RecyclerView list adapter that shows Area items in the area view-holder layout and passes taps
 * to an optional callback. DiffUtil treats areas with the same code as the same item and compares
 * only the select flag for content, so a list update redraws a row when its selection changes.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.analytics.inflateBinding
import app.databinding.ItemBinding
import app.model.Area
import app.ui.adapter2.ListingViewHolder
import com.valrevo.staypia.R

class AreaAdapter(private val onItemClick: ((Area) -> Unit)? = null) :
        ListAdapter<Area, ListingViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<Area> = object : DiffUtil.ItemCallback<Area>() {
            // Only select is compared, so changes to other fields of an area with the same code do
            // not cause a rebind.
            override fun areContentsTheSame(oldItem: Area, newItem: Area): Boolean {
                return oldItem.select == newItem.select
            }

            override fun areItemsTheSame(oldItem: Area, newItem: Area): Boolean {
                return oldItem.code == newItem.code
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListingViewHolder {
        val binding = parent.inflateBinding<ItemBinding>(R.layout.viewholder_area)
        // A null callback is replaced by a no-op, so the view holder always gets a function.
        return ListingViewHolder(binding, onItemClick ?: {})
    }

    override fun onBindViewHolder(holder: ListingViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.run {
            this.item = item
            // executePendingBindings applies the new item now rather than on the next frame, so
            // the row is filled in before it is laid out and shown.
            executePendingBindings()
        }
    }
}
