package app.search.cities.viewholder

import app.databinding.BelvoVexCitiesBinding2
import app.model.Region.Country
import com.valrevo.staypia.ui.search.recommended_search_cities.BelvoVexCitiesViewModel
import ui.base.BaseViewHolder

/**
 * One country row of the recommended cities list; the layout's click goes to the view model with
 * the bound country.
 */
class CountryViewHolder(
    val binding: BelvoVexCitiesBinding2,
    viewModel: BelvoVexCitiesViewModel
) : BaseViewHolder<BelvoVexCitiesBinding2, Country>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    override fun bind(data: Country) {
        binding.setListener(data)
        // Applies the country now, so a recycled row does not briefly show the previous one.
        binding.executePendingBindings()
    }
}
