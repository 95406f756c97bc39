package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerBinding3
import app.model.NearbyCity
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search.recommended_search.BelvoVexViewModel
import com.valrevo.staypia.ui.search.recommended_search.viewholder.CitiesNearbyViewHolder
import util.BindingUtils

/**
 * Second section of the recommended search: a single "cities nearby" row, shown only when there
 * are nearby cities. A tap on the row calls onCitiesClick.
 */
class CitiesAdapter(
    private val viewModel: BelvoVexViewModel,
    private val onCitiesClick: () -> Unit
) : RecyclerView.Adapter<CitiesNearbyViewHolder>() {

    var items: List<NearbyCity> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = if (items.isEmpty()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CitiesNearbyViewHolder =
        CitiesNearbyViewHolder(BindingUtils.inflate(parent, R.layout.viewholder_cities_nearby) as RecyclerBinding3, viewModel)

    override fun onBindViewHolder(holder: CitiesNearbyViewHolder, position: Int) {
        holder.bind(items)
        holder.itemView.setOnClickListener { onCitiesClick() }
    }
}
