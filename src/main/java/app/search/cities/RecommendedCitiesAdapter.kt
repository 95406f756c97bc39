/*
 * Shows a mixed list of Country and City items. getItemViewType returns a layout id,
 * onCreateViewHolder inflates the binding and holder for that id, and onBindViewHolder fills it.
 * Every holder receives the same view model. When a new list is submitted, the companion's
 * diffCallback lets ListAdapter work out which rows changed.
 */
package app.search.cities

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ui.base.BaseViewHolder
import app.databinding.RecommendedCitiesBaseBinding
import app.databinding.BelvoVexCitiesBinding2
import app.search.cities.viewholder.CityViewHolder
import app.search.cities.viewholder.CountryViewHolder
import app.analytics.ViewUtils
import com.valrevo.staypia.R
import app.model.Region as BelvoVexCities
import app.model.Region.City
import app.model.Region.Country
import com.valrevo.staypia.ui.search.recommended_search_cities.BelvoVexCitiesViewModel

class RecommendedCitiesAdapter(val viewModel: BelvoVexCitiesViewModel) :
    ListAdapter<BelvoVexCities, RecyclerView.ViewHolder>(
        diffCallback,
    ) {
    /**
     * Layout ids double as view types, so onCreateViewHolder can switch on them. Any other Region
     * subtype gets -1, which onCreateViewHolder rejects with an exception.
     */
    override fun getItemViewType(i: Int): Int {
        return when (getItem(i)) {
            is Country -> R.layout.viewholder_recommended_search_cities_country
            is City -> R.layout.viewholder_recommended_search_cities_city
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Every holder this adapter creates extends BaseViewHolder. A holder that is neither a
        // country nor a city holder is left unbound.
        val viewHolder: BaseViewHolder<*, *> = holder as BaseViewHolder<*, *>
        if (viewHolder is CountryViewHolder) {
            val country = getItem(i) as Country
            // The last row has no divider
            val showDivider = i < itemCount - 1
            viewHolder.bind(country)
            val visibility = if (showDivider) View.VISIBLE else View.GONE
            // The divider is set both ways because recycled holders keep whatever visibility an
            // earlier row left.
            viewHolder.binding.dividerView.visibility = visibility
        } else if (viewHolder is CityViewHolder) {
            val city = getItem(i) as City
            val cityBinding = viewHolder.city
            cityBinding.setCity(city)
            // Applies the new city to the views immediately instead of on the next frame, so the
            // row is correct before it is measured.
            cityBinding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return when (i) {
            R.layout.viewholder_recommended_search_cities_city -> {
                val binding = ViewUtils.inflateBinding(
                    parent,
                    R.layout.viewholder_recommended_search_cities_city,
                ) as RecommendedCitiesBaseBinding
                CityViewHolder(binding, viewModel)
            }

            R.layout.viewholder_recommended_search_cities_country -> {
                val binding = ViewUtils.inflateBinding(
                    parent,
                    R.layout.viewholder_recommended_search_cities_country,
                ) as BelvoVexCitiesBinding2
                CountryViewHolder(binding, viewModel)
            }

            else -> throw Exception("not handle view type")
        }
    }

    companion object {
        /**
         * Shared by every adapter instance.
         */
        val diffCallback: DiffUtil.ItemCallback<BelvoVexCities> =
            object : DiffUtil.ItemCallback<BelvoVexCities>() {
                // Countries match by name alone, so other fields may differ. All other pairs,
                // including a city against a country, need full equality.
                override fun areContentsTheSame(oldItem: BelvoVexCities, newItem: BelvoVexCities): Boolean {
                    return if (oldItem is Country && newItem is Country) {
                        oldItem.name == newItem.name
                    } else {
                        oldItem == newItem
                    }
                }

                // Rows of the same kind with the same name count as the same item. For example,
                // two City rows named X match, but a City and a Country both named X do not, so
                // DiffUtil removes one and inserts the other.
                override fun areItemsTheSame(oldItem: BelvoVexCities, newItem: BelvoVexCities): Boolean {
                    return if (oldItem is Country && newItem is Country) {
                        oldItem.name == newItem.name
                    } else {
                        // Any pair other than two cities or two countries is never the same item.
                        if (oldItem is City && newItem is City) oldItem.name == newItem.name else false
                    }
                }
            }
    }
}
