package keyword

import app.model.SearchHistoryData
import app.model.SearchResultData

/**
 * One row of the keyword search list: a stored search (isHistory) or a suggested place name.
 */
data class KeywordItem(
    val isHistory: Boolean,
    val title: String,
    val searchHistory: SearchHistoryData?,
    val searchResultData: SearchResultData?
)
