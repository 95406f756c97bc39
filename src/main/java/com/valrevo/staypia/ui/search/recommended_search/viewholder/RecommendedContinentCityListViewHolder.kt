/*
 * Binds one continent card, made of its image and a two-column grid of its cities. init sets the
 * view model on the binding and gives the grid a RecommendedContinentCityListAdapter holding the
 * view model. It also sets a two-column, non-scrolling GridLayoutManager and 8dp spacing. bind
 * puts the continent's imageUrl into the binding's keyword variable and hands the city list and a
 * callback to the adapter. It then applies the bindings at once.
 */
package com.valrevo.staypia.ui.search.recommended_search.viewholder

import androidx.recyclerview.widget.GridLayoutManager
import ui.base.BaseViewHolder
import com.valrevo.staypia.ui.search.recommended_search.BelvoVexViewModel
import com.valrevo.staypia.ui.search.recommended_search.adapter.RecommendedContinentCityListAdapter
import app.databinding.BelvoVexBinding3
import app.model.RecommendedContinentCities
import extensions.dpToPx
import com.fondesa.recyclerviewdivider.dividerBuilder

class RecommendedContinentCityListViewHolder(
    val binding: BelvoVexBinding3,
    viewModel: BelvoVexViewModel
) :
    BaseViewHolder<BelvoVexBinding3, RecommendedContinentCities>(binding) {

    init {
        binding.setViewModel(viewModel)
        binding.rvCityList.let {
            it.adapter = RecommendedContinentCityListAdapter(viewModel)
            // Two columns per row; for example, five cities fill three rows, with one city in the
            // last.
            it.layoutManager = object : GridLayoutManager(itemView.context, 2) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            val builder = binding.root.context.dividerBuilder()
            builder.asSpace()
            builder.size(dpToPx(8), 0)
            val decoration = builder.build()
            it.removeItemDecoration(decoration)
            it.addItemDecoration(decoration)
        }
    }

    override fun bind(data: RecommendedContinentCities) {
        // The binding's keyword variable carries the continent image URL here.
        binding.setKeyword(data.imageUrl)
        (binding.rvCityList.adapter as RecommendedContinentCityListAdapter)
            .C(data.cities, {
                // The response gives cities no image of their own, so the continent's stays.
                binding.setKeyword(data.imageUrl)
            })

        // Applies the new values immediately instead of on the next frame, so a recycled card
        // shows this continent right away.
        binding.executePendingBindings()
    }

    companion object {
        /**
         * Constant 0 exposed as this holder's view type.
         */
        const val VIEW_TYPE = 0
    }
}
