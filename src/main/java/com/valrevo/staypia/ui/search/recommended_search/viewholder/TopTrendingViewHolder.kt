/*
 * Shows the trending cities as a vertical list inside the recommended-search list. init gives the
 * inner list a TopTrendingItemAdapter holding the view model and a vertical LinearLayoutManager
 * with scrolling turned off. It also adds 1dp divider lines in color_F5F5F5. bind swaps the
 * adapter's items for the given list and redraws the whole list.
 */
package com.valrevo.staypia.ui.search.recommended_search.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseViewHolder
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search.recommended_search.BelvoVexViewModel
import com.valrevo.staypia.ui.search.recommended_search.adapter.TopTrendingItemAdapter
import app.databinding.RecyclerBindingBase
import com.fondesa.recyclerviewdivider.dividerBuilder
import app.model.TrendCity
import extensions.dpToPx

class TopTrendingViewHolder(val binding: RecyclerBindingBase, viewModel: BelvoVexViewModel) :
    BaseViewHolder<RecyclerBindingBase, List<TrendCity>>(binding) {

    init {
        binding.rvContents.let {
            it.adapter = TopTrendingItemAdapter(viewModel)
            // The default orientation is vertical, and overriding canScrollVertically stops this
            // inner list from scrolling on its own.
            it.layoutManager = object : LinearLayoutManager(itemView.context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            val builder = itemView.context.dividerBuilder()
            // Unlike the spaced lists, this divider is drawn in color_F5F5F5 rather than left
            // blank.
            builder.color(ContextCompat.getColor(itemView.context, R.color.color_F5F5F5))
            // The line is 1dp thick, converted to pixels.
            builder.size(dpToPx(1), 0)
            val decoration = builder.build()
            it.removeItemDecoration(decoration)
            it.addItemDecoration(decoration)
        }
    }

    /**
     * Clearing before adding makes the list show exactly the new data; an empty list leaves it
     * blank. Every row is redrawn through notifyDataSetChanged.
     */
    override fun bind(data: List<TrendCity>) {
        val adapter = binding.rvContents.adapter as TopTrendingItemAdapter
        adapter.items.let {
            it.clear()
            it.addAll(data)
        }
        adapter.notifyDataSetChanged()
    }

}
