/*
 * Opens the search result screen as a deep link from a Triple's first two strings, only while the
 * fragment has a context.
 */
package belvovex

import com.valrevo.staypia.ui.search_result.SearchResultActivity

class OpenSearchResultAction(private val fragment: BelvoVexFragment) : (Triple<String, String, Any?>) -> Unit {
    override fun invoke(triple: Triple<String, String, Any?>) {
        fragment.context?.run {
            SearchResultActivity.startDeeplink(this, triple.first, triple.second)
        }
    }
}
