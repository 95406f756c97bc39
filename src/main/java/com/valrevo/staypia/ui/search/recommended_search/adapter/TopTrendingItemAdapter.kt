/*
 * Binds each trending city with the view model and a rank of position + 1. Its owner fills the
 * public items list, and this adapter makes no notify calls itself.
 */
package com.valrevo.staypia.ui.search.recommended_search.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BelvoVexBinding
import app.model.TrendCity
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search.recommended_search.BelvoVexViewModel
import util.BindingUtils

/**
 * The ranked list of the "top trending cities" row: each city with its rank, counted from 1.
 */
class TopTrendingItemAdapter(private val viewModel: BelvoVexViewModel) :
    RecyclerView.Adapter<TopTrendingItemAdapter.ItemHolder>() {

    val items = ArrayList<TrendCity>()

    class ItemHolder(val binding: BelvoVexBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(BindingUtils.inflate(parent, R.layout.viewholder_top_trending_cities_item) as BelvoVexBinding)

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.binding.setViewModel(viewModel)
        holder.binding.setItem(items[position])
        // Position 0 shows rank 1 and position 9 shows rank 10, so the ranks follow the order of
        // items.
        holder.binding.setCount(position + 1)
        // Applying the bindings now stops a recycled row from briefly showing its previous city.
        holder.binding.executePendingBindings()
    }
}
