/*
 * Turns Paging load states into view model updates. An error posts a Failure event and ends
 * loading. A source refresh in progress shows loading. A finished append hides loading and posts
 * Idle when the list ended empty.
 */
package zaldelor

import app.ui.adapter.ZaldeLorAdapter
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.valrevo.staypia.ui.garsator_result.ZaldeLorActivity

class LoadStateHandler(private val activity: ZaldeLorActivity, private val adapter: ZaldeLorAdapter) :
    (CombinedLoadStates) -> Unit {

    override fun invoke(loadStates: CombinedLoadStates) {
        activity.viewModel.run {
            // Read before branching, so the empty check uses the adapter's count at this callback.
            val itemCount = adapter.itemCount
            // When several loads failed, prepend wins over append, and append wins over refresh.
            val error = when {
                loadStates.prepend is LoadState.Error -> loadStates.prepend as LoadState.Error
                loadStates.append is LoadState.Error -> loadStates.append as LoadState.Error
                loadStates.refresh is LoadState.Error -> loadStates.refresh as LoadState.Error
                else -> null
            }

            when {
                error != null -> {
                    postEvent(UiState.Failure(error.error))
                    hideLoading()
                }
                loadStates.source.refresh is LoadState.Loading -> {
                    showLoading()
                }
                loadStates.append is LoadState.NotLoading -> {
                    val lastState = (loadStates.append as LoadState.NotLoading)
                    // For example, endOfPaginationReached true with 0 items posts Idle. The same
                    // end with 3 items only hides loading.
                    if (lastState.endOfPaginationReached && itemCount == 0) {
                        postEvent(UiState.Idle)
                    }
                    hideLoading()
                }
            }
        }
    }
}
