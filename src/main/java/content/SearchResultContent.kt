package content

import app.model.Hotel

/**
 * One row of the search result list: a hotel, the empty-result row, or the spacer row.
 */
sealed class SearchResultContent {
    data class Data(val item: Hotel) : SearchResultContent()
    object Empty : SearchResultContent()
    object Space : SearchResultContent()
}
