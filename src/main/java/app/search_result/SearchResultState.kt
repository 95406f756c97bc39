/*
 * A closed set of screen states: a loaded hotel, loading, or idle.
 */
package app.search_result

import app.model.Hotel

sealed class SearchResultState {

    data class Data(val hotel: Hotel) : SearchResultState()

    object Loading : SearchResultState()

    object Idle : SearchResultState()
}
