package app.observer

import androidx.lifecycle.Observer

/**
 * Observer of the reservations list load. kind 0: when a load ends, the pull-to-refresh spinner
 * that the refresh gesture turned on is stopped.
 */
class LoadingStateObserver2(val fragment: ReservationsFragment, val kind: Int) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        if (kind == 0 && value == false) {
            fragment.binding.refreshLayout.isRefreshing = false
        }
    }
}
