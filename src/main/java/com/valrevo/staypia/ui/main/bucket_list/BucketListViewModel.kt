package com.valrevo.staypia.ui.main.bucket_list

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.ValueConsumer
import app.finder.FinderDispatcher
import app.main.bucketlist.BucketListConsumer
import app.main.bucketlist.PlaceSelection
import app.misc.AppSchedulers
import app.misc.ConsumableValue
import app.model.IxdeVoResult
import app.model.NationInfo
import app.network.ApiState
import feed.ServiceRepository
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import usecase.SearchUseCase
import ui.base.BaseViewModel

/**
 * The bucket-list tab's state that MainActivity shares with the tab: the card images to preload
 * and whether the pager takes swipes.
 */
class BucketListViewModel(val repository: ServiceRepository, val searchUseCase: SearchUseCase) : BaseViewModel(),
    DefaultLifecycleObserver {

    @JvmField
    val nationNamesState = MutableLiveData<List<String>>()

    val pagingEnabled = MutableLiveData(true)

    /** The feed pages loaded so far, one entry per page of the feed pager. */
    @JvmField
    val itemsState = MutableLiveData<List<IxdeVoResult>>()

    /** Same object as itemsState: the feed pager's binding reads it as items. */
    @JvmField
    val items = itemsState

    /** The more_key of the feed page after the loaded ones. */
    @JvmField
    val queryText = MutableLiveData<String>()

    /** The state of the first feed request. */
    val loadingState3 = MutableLiveData<ApiState>()

    val isLoading: LiveData<Boolean> get() = loading

    /** What the profile page loads: its URL, or the script that updates it for the feed page shown. */
    val searchQuery = MutableLiveData<String>()

    /** Same object as searchQuery: the profile page's binding loads it into its web view. */
    @JvmField
    val webUrl = searchQuery

    // Taps on the feed's two images (BucketListBinding3).
    @JvmField
    val hotelsState = MutableLiveData<ConsumableValue<PlaceSelection>>()
    @JvmField
    val bucketListState = MutableLiveData<ConsumableValue<PlaceSelection>>()

    /** The feed page shown now; the feed pager sets it on each page selection. */
    var pageNumber = 0

    fun setPagingEnabled(enabled: Boolean) {
        pagingEnabled.value = enabled
    }

    /**
     * Looks up the nation and city of a hotel opened from the profile page, for its hotel-detail
     * tracking; the callback gets them once they arrive.
     */
    fun requestNation(hotelId: String, callback: (NationInfo) -> Unit) {
        getDisposables() += searchUseCase.fetchNation(hotelId)
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe(ValueConsumer(callback, 2), RxJavaPlugins::onError)
    }

    /**
     * The feed fragment and the profile page both observe this view model; the first page is
     * loaded once, when the first of them is created.
     */
    override fun onCreate(owner: LifecycleOwner) {
        if (itemsState.value == null && loading.value != true) loadFeed()
    }

    /**
     * Loads the first feed page: the loading flag is on while it runs, BucketListConsumer (kind 1)
     * fills the feed with the page, and loadingState3 follows the request.
     */
    fun loadFeed() {
        getDisposables() += repository.loadFeed("")
            .subscribeOn(AppSchedulers.ioScheduler)
            .observeOn(AppSchedulers.mainScheduler)
            .doOnSubscribe(FinderDispatcher(this, 3))
            .doOnSubscribe { loadingState3.value = ApiState.Loading }
            .doOnEvent { _, _ -> hideLoading() }
            .subscribe({
                BucketListConsumer(this, 1).accept(it)
                loadingState3.value = ApiState.Success
            }, {
                loadingState3.value = ApiState.Failure(it)
                it.printStackTrace()
            })
    }
}
