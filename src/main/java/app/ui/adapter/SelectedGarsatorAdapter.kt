/*
 * RecyclerView adapter that lists selected Garsator items. It binds each item as the row's view
 * model and passes taps to the required callback. Items count as the same when resolveName returns
 * equal results, and as unchanged when their select flags match, so toggling selection rebinds
 * only that row.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.analytics.inflateBinding
import app.databinding.GarsatorViewBinding3
import app.model.Garsator
import app.ui.adapter2.GarsatorViewHolder
import com.valrevo.staypia.R

class SelectedGarsatorAdapter(private val onItemClick: (Garsator) -> Unit) :
    ListAdapter<Garsator, GarsatorViewHolder>(DIFF_CALLBACK) {
    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<Garsator> =
            object : DiffUtil.ItemCallback<Garsator>() {
                override fun areContentsTheSame(oldItem: Garsator, newItem: Garsator): Boolean {
                    // Only select is compared, so any other change to a Garsator with the same
                    // resolved name leaves the row as it was.
                    return oldItem.select == newItem.select
                }

                override fun areItemsTheSame(oldItem: Garsator, newItem: Garsator): Boolean {
                    // Identity rests on resolveName, so names must be unique within the list for
                    // DiffUtil to pair old and new rows correctly.
                    return oldItem.resolveName() == newItem.resolveName()
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GarsatorViewHolder {
        val binding = parent.inflateBinding<GarsatorViewBinding3>(R.layout.viewholder_selected_garsator)
        // Every row created gets the same callback instance.
        return GarsatorViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: GarsatorViewHolder, position: Int) {
        holder.binding.run {
            // Bind immediately so a recycled view never shows the previous garsator.
            setViewModel(getItem(position))
            // Runs the pending binding at once instead of waiting for the next frame.
            executePendingBindings()
        }
    }
}
