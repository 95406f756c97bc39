/*
 * Replaces finderResults in a SearchResultItem.Content with the list given at construction and
 * copies every other field; any other SearchResultItem subtype throws ClassCastException.
 */
package app.garsator.main

import app.content.SearchResultItem
import app.model.FinderResult
import kotlin.jvm.internal.Lambda

class FinderResultMapper(val finderResults: List<FinderResult>) :
    Lambda<SearchResultItem>(1),
    Function1<SearchResultItem, SearchResultItem> {
    override fun invoke(garsatorMainFinderViewData: SearchResultItem): SearchResultItem {
        val content = garsatorMainFinderViewData as SearchResultItem.Content
        return content.copy(finderResults = finderResults)
    }
}
