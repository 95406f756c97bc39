/*
 * Emits the given text on the owner adapter's view model searchQuerySubject.
 */
package app.home.adapters

class SearchClickAction(
    private val owner: RecentSearchesAdapter,
) : (String) -> Unit {
    override fun invoke(text: String) {
        owner.viewModel.searchQuerySubject.onNext(text)
    }
}
