/*
 * Handles a tap on a wishlist item. When htlUseYn is "Y", it posts a Success state with filled-in
 * search parameters and fetches the hotel's nation so the click can be tracked. Any other value
 * posts Cleared.
 */
package app.wishlist

import app.data.mapping.RepositoryFunctions
import app.misc.AppSchedulers
import app.model.Wish
import com.valrevo.staypia.ui.account.wish_list.WishListViewModel
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import java.time.LocalDate

class WishItemHandler(
    private val viewModel: WishListViewModel
) : (Wish, Int) -> Unit {
    override fun invoke(wish: Wish, position: Int) {
        if (wish.htlUseYn == "Y") {
            val wishInfo = wish.wishHotelInfo
            // Missing values get defaults: check-in 15 days after today, check-out 16 days after
            // today (a one-night stay), and rooms "2". For example, a tap on day 0 gives check-in
            // on day 15 and check-out on day 16.
            val searchParams = wishInfo.copy(
                checkIn = wishInfo.checkIn ?: LocalDate.now().plusDays(15),
                checkOut = wishInfo.checkOut ?: LocalDate.now().plusDays(16),
                rooms = wishInfo.rooms ?: "2"
            )
            viewModel.postEvent(WishListState.Success(searchParams))
            val info = wish.wishHotelInfo
            val next = TrackWishHotelListener(wish, position)
            val disposable = viewModel.disposable
            // A nation fetch still running from an earlier tap is disposed, so only the latest tap
            // gets tracked. The new observer is then stored in its place.
            disposable?.takeIf { !it.isDisposed }?.let { it.dispose() }
            val request = viewModel.dataStore.fetchNation(info.id)
                .observeOn(AppSchedulers.mainScheduler)
            val observer = ConsumerSingleObserver(NationSelectConsumer(next, 0), RepositoryFunctions.wishInfoErrorHandler)
            request.subscribe(observer)
            viewModel.disposable = observer
        } else {
            viewModel.postEvent(WishListState.Cleared)
        }
    }
}
