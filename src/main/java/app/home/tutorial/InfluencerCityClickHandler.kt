/*
 * Opens the search results for the city in an influencer feed, after logging the tap with its
 * position and country code and logging a search event.
 */
package app.home.tutorial

import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.search_result.SearchResultActivity
import app.model.InfluencerFeed
import java.time.LocalDate

/**
 * 인플루언서 도시 클릭
 */
internal class InfluencerCityClickHandler(private val fragment: HomeFragment) :
    (Int, InfluencerFeed) -> Unit {

    override fun invoke(position: Int, feed: InfluencerFeed) {
        // The dates are relative to today: check-in is 15 days ahead and check-out is one night
        // later, so day N gives N+15 and N+16.
        val checkInDate = LocalDate.now().plusDays(15)
        val checkOut = checkInDate.plusDays(1)
        MyTracker.Main.click_main_influencer_go_to_the_city(
            position,
            feed.city,
            feed.countryCode
        )

        // This search event is tagged with the INSTAGRAM path.
        MyTrackerAdjust.Search.aj_search(
            feed.city,
            path = MyTrackerAdjust.Path.INSTAGRAM
        )

        SearchResultActivity.start(
            fragment.requireContext(),
            feed.city,
            feed.placeKey,
            checkInDate,
            checkOut,
            "2"
        )
    }
}
