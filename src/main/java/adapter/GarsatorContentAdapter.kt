/*
 * Shows a list of FinderResult rows, each bound by data binding inside a FinderCityViewHolder that
 * receives the click callback. Rows arrive through ListAdapter submissions and are diffed by id
 * for identity and by full equality for content.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valrevo.staypia.R
import app.databinding.ShapeImageTextBinding
import app.model.FinderResult
import app.analytics.ViewUtils
import mf.FinderCityViewHolder

class GarsatorContentAdapter(
    private val onClick :  (FinderResult,Int) -> Unit
) : ListAdapter<FinderResult, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder came from onCreateViewHolder, which only creates
        // FinderCityViewHolder.
        val viewHolder = (holder as FinderCityViewHolder)
        val item = getItem(position) as FinderResult
        viewHolder.item = item
        val binding = viewHolder.binding
        binding.setModel(item)
        // executePendingBindings applies the model now rather than on the next frame, so a
        // recycled row never briefly shows its old data.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewUtils.inflateBinding<ShapeImageTextBinding>(
            parent,
            R.layout.viewholder_garsator_main_finder_content_item
        )

        return FinderCityViewHolder(binding, onClick)
    }


    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FinderResult>() {
            override fun areContentsTheSame(oldItem: FinderResult, newItem: FinderResult): Boolean =
                oldItem == newItem

            override fun areItemsTheSame(
                oldItem: FinderResult,
                newItem: FinderResult
            ): Boolean =
                oldItem.id == newItem.id
        }
    }
}
