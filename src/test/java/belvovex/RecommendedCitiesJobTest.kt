/*
 * Walks the search hub's recommended-cities flow under Robolectric. A continent card opens the
 * cities screen, a country row expands into its cities, and a city starts the results screen with
 * its name and destination. Tapping the country again collapses it, and a tab switches to another
 * area's countries. JobSession waits cover the asynchronous loading between steps, and the sleeps
 * space out taps so the screen does not drop them.
 */
package belvovex

import org.junit.Assert.assertTrue
import com.valrevo.staypia.ui.JobSession
import com.valrevo.staypia.ui.tapOnScreen
import androidx.core.view.children
import app.databinding.RecommendedCityBinding
import app.search.cities.viewholder.CityViewHolder
import app.model.Region
import com.valrevo.staypia.ui.search.SearchActivity
import com.valrevo.staypia.ui.search.recommended_search.viewholder.RecommendedContinentCityListViewHolder
import com.valrevo.staypia.ui.search_result.SearchResultActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.search.BelvoVexFragment as RecommendedSearchFragment

@RunWith(RobolectricTestRunner::class)
class RecommendedCitiesJobTest {

    @Test
    fun theContinentCardOpensTheCitiesByAreaAndACityOpensItsResults() {
        // The intent the home search box builds.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // SearchActivity.start records its intent on the host's shadow, and building
        // SearchActivity from that intent gives it the extras a real launch would carry.
        SearchActivity.start(host)
        val activity = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val hub = activity.supportFragmentManager.findFragmentByTag("BelvoVexFragment") as RecommendedSearchFragment
        // Waits until the hub's list has bound its first row, since that list fills only after its
        // data arrives.
        val row = JobSession.waitForValue { hub.binding.recyclerView.findViewHolderForAdapterPosition(0) } as RecommendedContinentCityListViewHolder
        (row.binding as RecommendedCityBinding).cityCard.tapOnScreen()
        JobSession.waitFor { activity.supportFragmentManager.findFragmentByTag("BelvoVexCitiesFragment") != null }

        // countries/all_city: one tab per area, the first area's countries listed.
        val cities = activity.supportFragmentManager.findFragmentByTag("BelvoVexCitiesFragment") as BelvoVexFragment
        JobSession.waitFor { cities.recommendedViewModel.citiesWithPosition.value != null }
        // it is added over the hub, so it must hide the hub beneath it
        assertTrue(cities.binding.root.background != null)
        assertEquals(listOf("Asia", "Europe"), (0 until cities.binding.tabLayout.tabCount).map { cities.binding.tabLayout.getTabAt(it)!!.text })
        // The first element of the pair is the list now shown: for Asia, the two countries, both
        // collapsed.
        assertEquals(listOf("South Korea", "Japan"), cities.recommendedViewModel.citiesWithPosition.value!!.first.map { (it as Region.Country).name })

        // A country opens its cities; a city opens the results for its destination.
        val list = cities.binding.citiesRecyclerView
        JobSession.waitForValue { list.findViewHolderForAdapterPosition(0) }.itemView.tapOnScreen()
        // Expanding the first country inserts its cities after it, so more than the two country
        // rows are listed.
        JobSession.waitFor { list.adapter!!.itemCount > 2 }
        Thread.sleep(350) // taps within 300 ms of the last are dropped
        // Index 1 is the first city inserted below South Korea, and its destination is what
        // place_code must carry.
        val seoul = cities.recommendedViewModel.citiesWithPosition.value!!.first[1] as Region.City
        (JobSession.waitForValue { list.findViewHolderForAdapterPosition(1) } as CityViewHolder).city.cityName.tapOnScreen()
        // Waits until some activity has been started, then takes it to check its target and
        // extras.
        JobSession.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val results = shadowOf(activity).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, results.component!!.className)
        assertEquals("Seoul", results.getStringExtra("place_name"))
        assertEquals(seoul.destination, results.getStringExtra("place_code"))

        // Tapping the open country again closes its cities.
        Thread.sleep(350)
        list.findViewHolderForAdapterPosition(0)!!.itemView.tapOnScreen()
        // Collapsing removes the cities again, which leaves only the two country rows.
        JobSession.waitFor { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("South Korea", "Japan"), cities.recommendedViewModel.citiesWithPosition.value!!.first.map { (it as Region.Country).name })

        // The Europe tab lists Europe's countries and stays selected; only its label is drawn as selected.
        cities.binding.tabLayout.getTabAt(1)!!.view.tapOnScreen()
        // These checks run straight after the tap with no wait, so the selection and the new
        // country list must already be in place.
        assertEquals(1, cities.binding.tabLayout.selectedTabPosition)
        assertEquals(listOf("France"), cities.recommendedViewModel.citiesWithPosition.value!!.first.map { (it as Region.Country).name })
        val labels = (0 until cities.binding.tabLayout.tabCount).map { cities.binding.tabLayout.getTabAt(it)!! }
            .associateWith { tab -> (tab.view as android.view.ViewGroup).children.filterIsInstance<android.widget.TextView>().single() }
        // Pairs each tab with its single TextView, then requires that exactly the selected tabs
        // have opaque black text, so the unselected label must use another colour.
        assertEquals(labels.keys.filter { it.isSelected }, labels.filterValues { it.currentTextColor == 0xFF000000.toInt() }.keys.toList())
    }
}
