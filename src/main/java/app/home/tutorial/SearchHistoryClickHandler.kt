/*
 * Re-runs a recent search. It passes the entry to searchCities, then opens the search results
 * using the entry's name, place key, effective dates and rooms.
 */
package app.home.tutorial

import com.valrevo.staypia.ui.search_result.SearchResultActivity
import app.model.SearchHistoryData

/**
 * 최근 검색 클릭
 */
internal class SearchHistoryClickHandler(private val fragment: HomeFragment) :
    (Int, SearchHistoryData) -> Unit {

    override fun invoke(position: Int, searchHistory: SearchHistoryData) {
        // A missing hotelId is sent as "0".
        fragment.homeViewModel.searchCities(
            searchHistory.hotelId ?: "0",
            RecentSearchClick(position, searchHistory) // Recent Search Click
        )

        // The dates come from effectiveCheckIn and effectiveCheckOut, not from the stored raw
        // values.
        SearchResultActivity.start(
            fragment.requireContext(),
            searchHistory.name,
            searchHistory.placeKey,
            searchHistory.effectiveCheckIn(),
            searchHistory.effectiveCheckOut(),
            searchHistory.rooms
        )
    }
}
