/*
 * Holds the whole trending list in items and shows it as at most one row, whose holder gets the
 * full list on each bind. Setting items redraws the row. No click listener is set here.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerBindingBase
import app.model.TrendCity
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search.recommended_search.BelvoVexViewModel
import com.valrevo.staypia.ui.search.recommended_search.viewholder.TopTrendingViewHolder
import util.BindingUtils

/**
 * Third section of the recommended search: a single "top trending cities" row, shown only when
 * there are trending cities.
 */
class HeaderAdapter(private val viewModel: BelvoVexViewModel) : RecyclerView.Adapter<TopTrendingViewHolder>() {

    var items: List<TrendCity> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Five trending cities still give exactly one row, and an empty list removes the section.
     */
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopTrendingViewHolder =
        TopTrendingViewHolder(BindingUtils.inflate(parent, R.layout.viewholder_top_tranding_cities) as RecyclerBindingBase, viewModel)

    override fun onBindViewHolder(holder: TopTrendingViewHolder, position: Int) {
        // The single holder receives the entire list rather than one city, so it lays out all
        // cities itself.
        holder.bind(items)
    }
}
