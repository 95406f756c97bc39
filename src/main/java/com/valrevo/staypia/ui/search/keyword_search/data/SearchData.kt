package com.valrevo.staypia.ui.search.keyword_search.data

import app.model.SearchHistoryData

/**
 * The rows of the keyword search screen: the "find hotel" header, the recent searches, the
 * places found for the typed keyword, or the notice that nothing was found.
 */
sealed class SearchData {

    /** The header row, shown first whatever else is listed. */
    object FindHotel : SearchData()

    /** Shown when the keyword found no place. */
    object NoResult : SearchData()

    /** The user's recent searches, shown as one row holding the list. */
    data class RecentSearches(@JvmField val items: List<SearchHistoryData>) : SearchData()

    /** The places found for the keyword (SearchResultData rows), shown as one row holding the list. */
    data class SearchResultList(@JvmField val items: List<Any>) : SearchData()
}
