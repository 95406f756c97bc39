/*
 * Loads the signed-in user's wish list in two ways: a paged stream of Wish items delivered to
 * wishListItems, and a single first-page request whose response is reduced to an Int in pageCount.
 * Both start in onCreate, which runs once the activity adds this ViewModel as a lifecycle
 * observer. Nothing loads while Amplify reports no current user, and failures go to handleError.
 */
package com.valrevo.staypia.ui.account.wish_list

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava3.cachedIn
import androidx.paging.rxjava3.flowable
import ui.base.BaseViewModel
import com.amplifyframework.core.Amplify
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.coroutines.ExperimentalCoroutinesApi
import app.model.Wish
import app.data.mapping.WishHotelRepository
import app.data.mapping.ReactiveCallbacks
import com.valrevo.staypia.data.network.model.WishListResponse
import io.reactivex.rxjava3.functions.Function
import app.data.mapping.WishListPagingSource
import app.data.mapping.WishListPagingSourceFactory
import app.misc.AppSchedulers
import usecase.SearchUseCase
import app.wishlist.WishItemHandler
import app.wishlist.WishListState

@ExperimentalCoroutinesApi
class WishListViewModel constructor(
    val repository: WishHotelRepository,
    val dataStore: SearchUseCase
) : BaseViewModel(), DefaultLifecycleObserver {
    var disposable: Disposable? = null
    val wishListItems = MutableLiveData<PagingData<Wish>>()
    val pageCount = MutableLiveData(0)
    val emptyStateEvent = MutableLiveData<Any>()

    override fun onCreate(owner: LifecycleOwner) {
        if (Amplify.Auth.currentUser != null) {
            // No items yet means this is the first creation, so fetch the count and build the
            // pager; otherwise the ViewModel was kept across a recreation, and only the count and
            // state are refreshed.
            if (wishListItems.value == null) {

                loadWishList()

                val wishHotelRepository = repository as WishHotelRepository
                // Pages start at key 1 and hold 10 items, and the first load also asks for 10. The
                // next page is requested once scrolling comes within 5 items of the loaded end.
                // cachedIn keeps the pages in viewModelScope, so a new observer gets them without
                // reloading.
                disposables += Pager(
                    PagingConfig(pageSize = 10, prefetchDistance = 5, initialLoadSize = 10),
                    1
                ) {
                    WishListPagingSourceFactory(wishHotelRepository)()
                }.flowable
                    .subscribeOn(AppSchedulers.ioScheduler)
                    .doOnError { it.printStackTrace() }
                    .observeOn(AppSchedulers.mainScheduler)
                    .cachedIn(viewModelScope)
                    .subscribe({ wishListItems.value = it; postEvent(WishListState.Empty) }, { handleError(it) })
            } else {
                emptyStateEvent.value = Any()
                loadWishList()
                postEvent(WishListState.Empty)
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    //Wish List
    fun loadWishList() {
        // Requests page 1 with size 10 and keeps only the Int that the parser derives from the
        // response.
        disposables += (repository as WishHotelRepository).wishHotelService.getWishList(10, 1)
            .subscribeOn(AppSchedulers.ioScheduler)
            .map(ReactiveCallbacks.wishListCountParser as Function<WishListResponse, Int>)
            .doOnError { it.printStackTrace() }
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe({ pageCount.value = it }, { handleError(it) })
    }

    val itemListener = WishItemHandler(this)
}
