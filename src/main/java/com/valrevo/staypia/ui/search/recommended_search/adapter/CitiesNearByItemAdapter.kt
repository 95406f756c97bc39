package com.valrevo.staypia.ui.search.recommended_search.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BelvoVexBaseBinding
import app.model.NearbyCity
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search.recommended_search.BelvoVexViewModel
import util.BindingUtils

/**
 * The nearby cities of the "cities nearby" row. The row's holder fills items and redraws; a tap
 * on a city goes to the view model through the item's binding.
 */
class CitiesNearByItemAdapter(private val viewModel: BelvoVexViewModel) :
    RecyclerView.Adapter<CitiesNearByItemAdapter.ItemHolder>() {

    val items = ArrayList<NearbyCity>()

    class ItemHolder(val binding: BelvoVexBaseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(BindingUtils.inflate(parent, R.layout.viewholder_cities_nearby_item) as BelvoVexBaseBinding)

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.binding.setViewModel(viewModel)
        holder.binding.setCity(items[position])
        holder.binding.executePendingBindings()
    }
}
