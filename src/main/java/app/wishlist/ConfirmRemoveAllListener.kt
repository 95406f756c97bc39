package app.wishlist

import android.content.DialogInterface
import account.delete.handlers.ViewModelRunnable
import app.data.mapping.RepositoryFunctions
import app.data.mapping.WishHotelRepository
import app.misc.AppSchedulers
import com.valrevo.staypia.ui.account.wish_list.WishListActivity
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * Handles the remove-all confirmation by deleting wish hotels from the local DAO and through the
 * service.
 */
class ConfirmRemoveAllListener(
    private val activity: WishListActivity
) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        val viewModel = activity.viewModel
        val compositeDisposable = viewModel.disposables

        // This cast throws ClassCastException if the view model holds any other repository type.
        val repository = viewModel.repository as WishHotelRepository
        val localClear = repository.wishHotelCodeListCache.deleteAll()
            .subscribeOn(AppSchedulers.ioScheduler)
        // The "remove_all" action name is passed with a null second argument.
        val remoteClear = repository.wishHotelService.removeWishListItem(repository.buildRequestParams("remove_all", null))
            .subscribeOn(AppSchedulers.ioScheduler)
            .onErrorComplete(RepositoryFunctions.removeAllErrorHandler)

        // Local and remote removal run one after the other, results are observed on the main thread
        val completable = localClear.andThen(remoteClear).observeOn(AppSchedulers.mainScheduler)
            .doOnSubscribe { viewModel.showLoading() }
            .doFinally(ViewModelRunnable(viewModel, 1))
        // Once done the list is empty, so Loading swaps in the empty-list page (as LoadStateHandler
        // does for an empty last page); Refreshing would ask the same question again.
        val observer = CallbackCompletableObserver(WishListErrorConsumer(viewModel, 2)) { viewModel.postEvent(WishListState.Loading) }
        completable.subscribe(observer)
        compositeDisposable += observer

        // The dialog is dismissed here whatever the outcome of the removal.
        it.dismiss()
    }
}
