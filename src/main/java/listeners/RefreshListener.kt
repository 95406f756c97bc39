package listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valrevo.staypia.ui.search_result.SearchResultActivity

/**
 * Pull-to-refresh on the search result list: the search runs again from the first page and the
 * 15-minute refresh timer restarts. The spinner stops when the view model's loading ends.
 */
class RefreshListener(
    val activity: SearchResultActivity,
    val layout: SwipeRefreshLayout,
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        activity.viewModel.startRefreshTimer()
        activity.viewModel.resetPageIndex()
    }
}
