/*
 * Feeds the continent rows of the recommended search from a plain list. Each assignment to items
 * redraws every row. Each row's holder shares the screen's view model and is bound to one
 * continent, and its click listener is set again on each bind.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BelvoVexBinding3
import app.model.RecommendedContinentCities
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search.recommended_search.BelvoVexViewModel
import com.valrevo.staypia.ui.search.recommended_search.viewholder.RecommendedContinentCityListViewHolder
import util.BindingUtils

/**
 * First section of the recommended search: one row per continent with its cities. A tap on a row
 * hands that continent to onContinentClick.
 */
class ContinentAdapter(
    private val viewModel: BelvoVexViewModel,
    private val onContinentClick: (RecommendedContinentCities) -> Unit
) : RecyclerView.Adapter<RecommendedContinentCityListViewHolder>() {

    /**
     * The whole list is replaced at once with no diffing, so even a one-item change rebinds every
     * row.
     */
    var items: List<RecommendedContinentCities> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Unlike the single-row sections, this section has one row per item, so three continents give
     * three rows and an empty list gives none.
     */
    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = RecommendedContinentCityListViewHolder.VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedContinentCityListViewHolder =
        RecommendedContinentCityListViewHolder(
            BindingUtils.inflate(parent, R.layout.viewholder_popular_city_list) as BelvoVexBinding3,
            viewModel
        )

    override fun onBindViewHolder(holder: RecommendedContinentCityListViewHolder, position: Int) {
        // Reading the continent once per bind ties the listener to the item shown at this
        // position, so a recycled row never reports its old continent.
        val continent = items[position]
        holder.bind(continent)
        holder.itemView.setOnClickListener { onContinentClick(continent) }
    }
}
