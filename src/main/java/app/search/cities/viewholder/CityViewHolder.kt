package app.search.cities.viewholder

import app.databinding.RecommendedCitiesBaseBinding
import app.model.Region.City
import com.valrevo.staypia.ui.search.recommended_search_cities.BelvoVexCitiesViewModel
import ui.base.BaseViewHolder

/**
 * One city row of the recommended cities list; the adapter binds the city through `city`.
 */
class CityViewHolder(
    val city: RecommendedCitiesBaseBinding,
    viewModel: BelvoVexCitiesViewModel
) : BaseViewHolder<RecommendedCitiesBaseBinding, City>(city) {
    init {
        city.setViewModel(viewModel)
    }
}
