/*
 * Feeds a ViewPager2 with one CityOfCountryFragment page per entry in cities, giving each page its
 * city through the arguments bundle and the click and hidden callbacks as plain fields. Pages the
 * fragment manager restores keep their bundle but not those fields, so onAttachedToRecyclerView
 * hands the callbacks again to every existing child page.
 */
package citycountry

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model.CityOfCountry

class CityOfCountryAdapter(
    fragment: Fragment,
    private val onItemClick: (CityOfCountry, Int) -> Unit,
    private val isHidden: () -> Boolean,
) : FragmentStateAdapter(fragment) {
    val cities = arrayListOf<CityOfCountry>()

    private val pageManager = fragment.childFragmentManager

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        pageManager.fragments.forEach(::bindPage)
    }

    private fun bindPage(page: Fragment) {
        if (page is CityOfCountryFragment) {
            page.onCityClick = onItemClick
            page.isHidden = isHidden
        }
    }

    override fun getItemCount(): Int = cities.size

    /**
     * position must be a valid index into cities, or the lookup throws.
     */
    override fun createFragment(position: Int): Fragment =
        CityOfCountryFragment().apply {
            arguments = bundleOf("city_of_country" to cities[position])
            onCityClick = onItemClick
            this.isHidden = this@CityOfCountryAdapter.isHidden
        }
}
