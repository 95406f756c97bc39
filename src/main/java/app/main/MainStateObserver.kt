/*
 * Routes each UiEvent to the main activity: Search and Trips events show their guide after 2000 ms
 * through posts on the search tab's tutorial views, Reset turns bucket list paging back on, and
 * every event, matched or not, is then set on the search tab binding.
 */
package app.main

import app.main.bucketlist.UiEvent
import com.valrevo.staypia.ui.main.MainActivity

/**
 * Observer for main activity states.
 */
class MainStateObserver(private val activity: MainActivity) : (UiEvent) -> Unit {
    override fun invoke(state: UiEvent) {
        when (state) {
            is UiEvent.Search -> {
                activity.binding.tabSearch.swipeUpTutorial.postDelayed({ activity.showSearchGuide(state) }, 2000)
            }
            is UiEvent.Trips -> {
                activity.binding.tabSearch.swipeLeftTutorial.postDelayed({ activity.showTripsGuide(state) }, 2000)
            }
            is UiEvent.Reset -> {
                activity.bucketListViewModel.setPagingEnabled(true)
            }
            else -> {}
        }
        // Synchronous, so the binding sees the event before any posted guide runs.
        activity.binding.tabSearch.setViewModel(state)
    }
}
