/*
 * Paging adapter that shows pages of FinderResult items in the garsator result layout and passes
 * each tap, together with an Int, to the callback. Items are matched by id and compared with
 * equals, so a changed result keeps its row but is rebound. Slots not yet loaded are skipped in
 * onBindViewHolder.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.analytics.inflateBinding
import app.databinding.FlowLayoutBaseBinding
import app.model.FinderResult
import app.ui.adapter2.GarsatorGroupViewHolder
import com.valrevo.staypia.R

class ZaldeLorAdapter(private val onItemClick: (FinderResult, Int) -> Unit) :
    PagingDataAdapter<FinderResult, GarsatorGroupViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<FinderResult> =
            object : DiffUtil.ItemCallback<FinderResult>() {

                override fun areContentsTheSame(
                    oldItem: FinderResult,
                    newItem: FinderResult
                ): Boolean {
                    // Full equality is used, so a difference in any field compared by equals makes
                    // DiffUtil rebind the row.
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: FinderResult,
                    newItem: FinderResult
                ): Boolean {
                    // id decides which old and new entries are the same result, which lets
                    // DiffUtil show moves instead of a removal plus an insertion.
                    return oldItem.id == newItem.id
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GarsatorGroupViewHolder {
        val binding =
            parent.inflateBinding<FlowLayoutBaseBinding>(R.layout.viewholder_garsator_result)
        // Every holder gets the same callback.
        return GarsatorGroupViewHolder(
            binding,
            onItemClick
        )
    }

    override fun onBindViewHolder(holder: GarsatorGroupViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet. In that case bind is not
        // called, and the holder keeps whatever it showed before.
        val listing = getItem(position) ?: return
        holder.bind(listing)
    }
}
