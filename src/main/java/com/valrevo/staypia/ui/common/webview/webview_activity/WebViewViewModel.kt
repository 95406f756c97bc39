/*
 * Holds the page title, URL and an optional wish hotel from the saved state, and keeps that
 * hotel's saved flag in step with the repository's list of saved hotel codes. Everything
 * hotel-related in init is wired only when a hotel was passed in. Reload and back signals are
 * throttled, and each one asks the search use case for the hotel's nation before its callback
 * runs. addWish keeps a single add in flight through its own disposable field, while the other
 * subscriptions collect in the shared disposables.
 */
package com.valrevo.staypia.ui.common.webview.webview_activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import ui.base.BaseViewModel
import com.amplifyframework.core.Amplify
import com.valrevo.staypia.R
import app.misc.AppSchedulers
import app.data.mapping.WishHotelRepository
import app.webview.HotelLikeAction
import app.webview.WishlistAddAction
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.model.NationInfo as SearchRequest
import app.model.WishHotel2 as WishHotel
import usecase.SearchUseCase
import timber.log.Timber
import java.util.concurrent.TimeUnit

class WebViewViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: WishHotelRepository,
    private val api: SearchUseCase
) : BaseViewModel() {

    private var disposable: Disposable? = null

    @JvmField
    var title = savedStateHandle.get<String?>("title")

    @JvmField
    var url: MutableLiveData<String> = MutableLiveData(savedStateHandle.get<String?>("url"))

    @JvmField
    val reloadSubject: PublishSubject<Any> = PublishSubject.create()

    @JvmField
    val backSubject: PublishSubject<String> = PublishSubject.create()

    @JvmField
    val wishHotel: MutableLiveData<WishHotel?> = MutableLiveData(
        savedStateHandle.get<WishHotel?>(
            "wish_hotel"
        )
    )

    @JvmField
    val toastMessage = MutableLiveData<String?>()

    @JvmField
    val event: MutableLiveData<Any?> = MutableLiveData()

    @JvmField
    val messageRes: MutableLiveData<Int?> = MutableLiveData()

    init {
        // A BehaviorSubject replays the latest code list, so the map subscription below still gets
        // a list that arrived before it subscribed.
        val savedCodes = BehaviorSubject.create<List<String>>()

        wishHotel.value?.let { hotel ->
            disposables += repository.getWishHotelCodes()
                .observeOn(AppSchedulers.mainScheduler)
                .subscribe({
                    // Each code list from the repository is pushed into the subject, and errors
                    // from the repository are dropped silently.
                    savedCodes.onNext(it)
                }, {
                })

            // The map always starts from the hotel captured at init, not from the current LiveData
            // value. For example, codes ["a","b"] and hotel id "b" give a copy with isWishHotel =
            // true.
            disposables += savedCodes
                .map { codes -> hotel.copy(isWishHotel = codes.contains(hotel.id)) }
                .subscribe(wishHotel::setValue, { })

            // Ignore repeated events within 300 ms
            disposables += reloadSubject
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AppSchedulers.mainScheduler)
                .subscribe({
                    // The like is reported with the hotel's nation before the add runs.
                    requestHotel(hotel, HotelLikeAction(hotel))
                    addWish(hotel)
                }, Timber::e)

            // Only the first back signal in any 300 ms window gets through. The fetched nation is
            // then set on event, which runs on the main scheduler.
            disposables += backSubject
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AppSchedulers.mainScheduler)
                .subscribe({
                    requestHotel(hotel) { result -> event.value = result }
                }, Timber::e)
        }
    }

    /**
     * Only the add subscription is disposed here; the subscriptions added to disposables are not
     * touched by this override.
     */
    public override fun onCleared() {
        super.onCleared()
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * The message is posted with postValue, so it can be sent from any thread, and it goes out
     * before the save even starts.
     */
    fun addWish(hotel: WishHotel) {
        messageRes.postValue(R.string.wish_list_add_to_saved_list)

        // Any unfinished earlier add is disposed first, so only the latest call can set wishHotel.
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        disposable = repository.addWishHotel(hotel)
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe({
                // The hotel is stored exactly as it was passed; this block does not change
                // isWishHotel.
                wishHotel.value = hotel
                // Once saved, the add is reported to the wish-list tracker with the hotel's nation.
                requestHotel(hotel, WishlistAddAction(hotel))
            }, Timber::e)
    }

    /**
     * Each call adds a new subscription to disposables. The callback runs on the main scheduler
     * only if the fetch succeeds, and failures are only logged.
     */
    fun requestHotel(hotel: WishHotel, callback: ((SearchRequest) -> Unit)) {
        disposables += api.fetchNation(hotel.id)
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe({
                callback.invoke(it)
            }, Timber::e)
    }

    fun fetchCurrentUser() {
        // Nothing happens when there is no signed-in user.
        if (Amplify.Auth.getCurrentUser() != null) {
            // The copy is built on the io scheduler from whatever wishHotel holds at that moment,
            // and it completes empty when there is no hotel. The filter passes only saved hotels,
            // so this path can set the flag but never clear it.
            disposables += repository.getWishHotelCodes()
                .toSingle()
                .observeOn(AppSchedulers.ioScheduler)
                .flatMapMaybe { codes ->
                    wishHotel.value?.let { Maybe.just(it.copy(isWishHotel = codes.contains(it.id))) }
                        ?: Maybe.empty()
                }
                .observeOn(AppSchedulers.mainScheduler)
                .filter { it.isWishHotel }
                .subscribe({
                    wishHotel.value = it
                }, {
                })
        }
    }
}
