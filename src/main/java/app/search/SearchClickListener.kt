package app.search

/**
 * Runs a consumed search event's keywords through the fragment's search.
 */
class SearchClickListener(private val fragment: BelvoVexFragment) : (Any) -> Unit {
    override fun invoke(keywords: Any) {
        fragment.search(keywords as String)
    }
}
