/*
 * Shows the nearby cities as one horizontal strip inside the recommended-search list. init gives
 * the inner list a CitiesNearByItemAdapter holding the view model, a horizontal layout manager and
 * 12dp spacing between items. bind then replaces the adapter's items with the given list and
 * redraws all of them.
 */
package com.valrevo.staypia.ui.search.recommended_search.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseViewHolder
import com.valrevo.staypia.ui.search.recommended_search.BelvoVexViewModel
import com.valrevo.staypia.ui.search.recommended_search.adapter.CitiesNearByItemAdapter
import app.databinding.RecyclerBinding3
import app.model.NearbyCity
import extensions.dpToPx
import com.fondesa.recyclerviewdivider.dividerBuilder

class CitiesNearbyViewHolder(val binding: RecyclerBinding3, viewModel: BelvoVexViewModel) :
    BaseViewHolder<RecyclerBinding3, List<NearbyCity>>(binding) {

    init {
        binding.rvContents.let {
            it.adapter = CitiesNearByItemAdapter(viewModel)
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, and vertical scrolling is turned
            // off for this inner list.
            it.layoutManager = object : LinearLayoutManager(itemView.context, 0, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            val builder = itemView.context.dividerBuilder()
            builder.asSpace()
            // asSpace makes the 12dp gap, converted to pixels, blank space rather than a drawn
            // line.
            builder.size(dpToPx(12), 0)
            val decoration = builder.build()
            it.removeItemDecoration(decoration)
            it.addItemDecoration(decoration)
        }
    }

    /**
     * Clearing before adding makes the strip show exactly the new list, so an empty list leaves it
     * empty. notifyDataSetChanged redraws every item instead of animating the changes.
     */
    override fun bind(data: List<NearbyCity>) {
        val adapter = binding.rvContents.adapter as CitiesNearByItemAdapter
        adapter.items.let {
            it.clear()
            it.addAll(data)
        }
        adapter.notifyDataSetChanged()
    }

}
