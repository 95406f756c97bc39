/*
 * Keeps its own copy of one continent's cities along with the tap callback, and C swaps both at
 * once before redrawing the whole list. On bind, each card gets the view model and its city
 * through data binding. Its click listener captures that city and calls the callback before
 * pushing the city to navigationEvents.
 */
package com.valrevo.staypia.ui.search.recommended_search.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BelvoVexBinding2
import app.model.RecommendedContinentCity
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search.recommended_search.BelvoVexViewModel
import util.BindingUtils

/**
 * The city cards of one continent row. C replaces the cities and the callback that a tapped city
 * is handed to; the tap also goes to the view model's navigation events.
 */
class RecommendedContinentCityListAdapter(private val viewModel: BelvoVexViewModel) :
    RecyclerView.Adapter<RecommendedContinentCityListAdapter.ItemHolder>() {

    private val items = ArrayList<RecommendedContinentCity>()
    /**
     * This no-op default means a tap before the first C call reaches only navigationEvents.
     */
    private var onCitySelected: (RecommendedContinentCity) -> Unit = {}

    class ItemHolder(val binding: BelvoVexBinding2) : RecyclerView.ViewHolder(binding.root)

    fun C(cities: List<RecommendedContinentCity>, onCitySelected: (RecommendedContinentCity) -> Unit) {
        /**
         * The cities are copied into items, so later edits to the caller's list show only after
         * another C call.
         */
        items.clear()
        items.addAll(cities)
        this.onCitySelected = onCitySelected
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(BindingUtils.inflate(parent, R.layout.viewholder_popular_city_item) as BelvoVexBinding2)

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val city = items[position]
        holder.binding.setViewModel(viewModel)
        holder.binding.setItem(city)
        holder.binding.executePendingBindings()
        // Each bind replaces the listener, so a recycled holder always reports the city it now
        // shows.
        holder.binding.root.setOnClickListener {
            onCitySelected(city)
            viewModel.navigationEvents.onNext(city)
        }
    }
}
