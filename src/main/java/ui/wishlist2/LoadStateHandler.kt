/*
 * Feeds the wish-list adapter's load states into the fragment's view model, turning the first
 * error into a Failure event and toggling the loading indicator.
 */
package ui.wishlist2

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.wishlist.WishListState
import ui.wishlist.WishListAdapter

/**
 * Listens for changes to the LoadState of the PagingDataAdapter.
 * Responds to errors and the initial source loading state.
 */
class LoadStateHandler(
    private val fragment: WishListFragment,
    private val adapter: WishListAdapter
) : Function1<CombinedLoadStates, Unit> {
    override fun invoke(states: CombinedLoadStates) {
        val viewModel = fragment.viewModel
        val itemCount = adapter.itemCount
        // Checked in prepend, append, refresh order, so only the first failing one is reported.
        val errorState = states.prepend as? LoadState.Error
            ?: states.append as? LoadState.Error
            ?: states.refresh as? LoadState.Error
        // Only the first matching branch runs, so an append that is still loading with no error
        // changes nothing.
        when {
            errorState != null -> viewModel.run {
                postEvent(WishListState.Failure(errorState.error))
                hideLoading()
            }
            states.source.refresh is LoadState.Loading -> viewModel.showLoading()
            states.append is LoadState.NotLoading -> {
                // Loading is posted only when paging has ended with zero items, while hideLoading
                // runs on every NotLoading append.
                if ((states.append as LoadState.NotLoading).endOfPaginationReached && itemCount == 0) {
                    viewModel.postEvent(WishListState.Loading)
                }
                viewModel.hideLoading()
            }
        }
    }
}
