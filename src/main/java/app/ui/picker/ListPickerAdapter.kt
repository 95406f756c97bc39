/*
 * Shows a list of strings, marks the selected one, and reports taps by position to onItemSelected.
 * Rows are bound from items, the same list that is submitted to ListAdapter when the adapter is
 * attached. getItemCount and binding therefore both go by items.
 */
package app.ui.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleStatusBinding
import com.valrevo.staypia.R
import ui.base.BaseViewHolder

class ListPickerAdapter(
    val items: List<String>,
    var selectedItem: String?,
    val onItemSelected: (Int) -> Unit
) : ListAdapter<String, ListPickerAdapter.ListPickerViewHolder>(ITEM_CALLBACK) {

    override fun onBindViewHolder(holder: ListPickerViewHolder, position: Int) {
        val title = items[position]
        holder.binding.apply {
            setTitle(title)
            // The mark is a string comparison, so a null selectedItem marks no row.
            setSelected(title == selectedItem)
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListPickerViewHolder {
        return ListPickerViewHolder(
            DataBindingUtil.inflate<TitleStatusBinding>(
                LayoutInflater.from(parent.context),
                R.layout.viewholder_list_picker,
                parent,
                false,
                null
            )
        ).apply {
            // Runs the callback first, then records the tapped string and redraws every row so the
            // old mark is cleared and the new one shown.
            binding.root.setOnClickListener {
                onItemSelected(adapterPosition)
                selectedItem = items[absoluteAdapterPosition]
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        submitList(items)
    }

    companion object {
        val ITEM_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            // Strings count as the same item when their hash codes match, so equal strings always
            // match.
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean =
                oldItem.hashCode() == newItem.hashCode()

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
                oldItem == newItem

        }
    }

    class ListPickerViewHolder(val binding: TitleStatusBinding) :
        BaseViewHolder<TitleStatusBinding, String>(binding)
}
