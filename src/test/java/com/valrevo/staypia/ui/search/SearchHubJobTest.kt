package com.valrevo.staypia.ui.search

import com.valrevo.staypia.ui.JobSession
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ContinentAdapter
import app.adapters.HeaderAdapter
import app.search.BelvoVexFragment
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search.recommended_search.viewholder.RecommendedContinentCityListViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchHubJobTest {

    @Test
    fun theSearchHubShowsTheRecommendedSearchAndATappedCityBecomesTheSearchedPlace() {
        // The intent the home search box builds.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        SearchActivity.start(host)
        val activity = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("BelvoVexFragment") as BelvoVexFragment
        JobSession.waitFor { fragment.belvoVexViewModel.searchItems.value != null }

        // module/mobile_search_destination_v1: the continent groups and the trending cities.
        val sections = (fragment.binding.recyclerView.adapter as ConcatAdapter).adapters
        assertEquals(listOf("Food trips in Asia", "Romantic getaways"), (sections[0] as ContinentAdapter).items.map { it.title })
        assertEquals("Seoul", (sections[2] as HeaderAdapter).items.first().cityName)
        // The robot's guide line announces the found deals once the sections are filled.
        assertEquals(activity.getString(R.string.recommended_search_look_what_i_found_the_best_deals_for_you), fragment.binding.titleText.text.toString())

        val places = fragment.searchViewModel.searchParams.test()
        val list = fragment.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        val row = list.findViewHolderForAdapterPosition(0) as RecommendedContinentCityListViewHolder
        // A tap on the continent row makes the robot type how many hotels it found there.
        row.itemView.performClick()
        val found = activity.getString(R.string.recommended_search_i_found_s_hotels_for_this_continent,
            java.text.NumberFormat.getInstance().format((sections[0] as ContinentAdapter).items[0].hotelCount))
        JobSession.waitFor { fragment.binding.titleText.text.toString() == found }
        assertEquals(found, fragment.binding.titleText.text.toString())
        (row.binding.rvCityList as RecyclerView).getChildAt(0).performClick()
        JobSession.waitFor { places.values().isNotEmpty() }

        // The first city of "Food trips in Asia" (Seoul) is searched as a place with its key.
        val city = (sections[0] as ContinentAdapter).items[0].cities[0]
        assertEquals(Triple(city.cityName, city.placeKey, "place"), places.values().single())
    }

    @Test
    fun turningTheSearchHubKeepsOneRecommendedSearch() {
        val screen = Robolectric.buildActivity(SearchActivity::class.java).setup()
        // a rotation builds the screen again over its saved fragments
        screen.recreate()
        JobSession.waitFor { screen.get().supportFragmentManager.fragments.isNotEmpty() }
        assertEquals(1, screen.get().supportFragmentManager.fragments.count { it is BelvoVexFragment })
    }
}
