/*
 * Handles a heart toggle. It restarts the fragment's nation lookup so the tap is tracked once the
 * nation arrives, then adds or removes the hotel through the view model's repository. Both results
 * are delivered on the main scheduler.
 */
package ui.wishlist2

import app.misc.AppSchedulers
import app.model.NationInfo
import app.model.Wish
import app.wishlist.WishListLoadErrorConsumer
import app.wishlist.WishListSavedListAction
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.kotlin.plusAssign

class WishToggleAction(
    private val fragment: WishListFragment
) : (Wish, Int) -> Unit {

    override fun invoke(wish: Wish, position: Int) {
        val hotelInfo = wish.wishHotelInfo
        // A lookup still running from an earlier tap is disposed first, so rapid taps track only
        // the last one.
        WishHotelClickAction(wish, position).let { onDestination ->
            fragment.nationDisposable?.takeIf { !it.isDisposed }?.let { DisposableHelper.dispose(it) }
            val single = fragment.nationRepository.fetchNation(hotelInfo.id)
                .observeOn(AppSchedulers.mainScheduler)
            // The empty error consumer swallows lookup failures, so a failed lookup only skips
            // tracking.
            val observer = ConsumerSingleObserver<NationInfo>({ onDestination(it) }, { })
            single.subscribe(observer)
            fragment.nationDisposable = observer
        }
        // isChecked true adds the full hotel info, while false removes the hotel by hotelCode.
        if (wish.isChecked) {
            val model = fragment.viewModel
            val disposables = model.compositeDisposable
            val completable = model.repository.addWishHotel(hotelInfo)
                .observeOn(AppSchedulers.mainScheduler)
            val observer = CallbackCompletableObserver(WishListLoadErrorConsumer(model, 0), WishListSavedListAction(model, 0))
            completable.subscribe(observer)
            // Kept in the view model's compositeDisposable rather than nationDisposable, so
            // onDestroyView does not cancel the add.
            disposables += observer
        } else {
            val model = fragment.viewModel
            val disposables = model.compositeDisposable
            val completable = model.repository.removeWishHotel(wish.hotelCode)
                .observeOn(AppSchedulers.mainScheduler)
            val observer = CallbackCompletableObserver(WishListLoadErrorConsumer(model, 1), WishListSavedListAction(model, 1))
            completable.subscribe(observer)
            disposables += observer
        }
    }
}
