package app.content

import app.model.FinderResult
import app.model.Garsator

/**
 * Search list rows: either a section title or a garsator with its finder results.
 */
sealed class SearchResultItem {
    data class Title(val title: String) : SearchResultItem()
    data class Content(
        val garsator: Garsator,
        val title: String,
        val finderResults: List<FinderResult>
    ) : SearchResultItem()
}
