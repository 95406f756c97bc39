/*
 * Lets DiffUtil compare two history lists, using plain equality for both item identity and
 * content, so a changed row counts as removed and inserted rather than updated.
 */
package searchadapter

import androidx.recyclerview.widget.DiffUtil
import app.model.SearchHistoryData

class SearchItemDiffCallback(private val oldItems: List<SearchHistoryData>, private val newItems: List<SearchHistoryData>) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun getNewListSize() = newItems.size

    override fun getOldListSize() = oldItems.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldItems[oldItemPosition] == newItems[newItemPosition]

}
