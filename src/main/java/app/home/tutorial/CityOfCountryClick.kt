/*
 * Handles a tap on a city card in the Home pager. When index names one of the city's hotels, it
 * asks HomeViewModel to search for that hotel and log it as a best deal. It then opens search
 * results for the city.
 */
package app.home.tutorial

import androidx.viewpager2.widget.ViewPager2
import citycountry.CityOfCountryAdapter
import com.valrevo.staypia.ui.main.home.HomeViewModel
import com.valrevo.staypia.ui.search_result.SearchResultActivity
import app.model.CityOfCountry
import java.time.LocalDate

class CityOfCountryClick(
    private val pager: ViewPager2,
    private val fragment: HomeFragment
) :
    (CityOfCountry, Int) -> Unit {
    override fun invoke(cityOfCountry: CityOfCountry, index: Int) {
        // An index past the end of the hotel list skips the tracking, but the search still opens.
        if (cityOfCountry.hotels.size > index) {
            // indexOf gives -1 when the city is not in the adapter's cities list.
            val position = (pager.adapter as CityOfCountryAdapter).cities.indexOf(cityOfCountry)
            val bestDeals = cityOfCountry.hotels[index]
            val homeViewModel: HomeViewModel = fragment.homeViewModel
            homeViewModel.searchCities(bestDeals.id, BestDealsClick(position, bestDeals))
        }

        // The stay runs from 15 to 16 days after today, which is one night, and "2" is passed as
        // the last argument.
        SearchResultActivity.start(
            fragment.requireContext(),
            cityOfCountry.cityName,
            cityOfCountry.placeCode,
            LocalDate.now().plusDays(15),
            LocalDate.now().plusDays(16),
            "2"
        )
    }
}
