package com.valrevo.staypia.ui.main.keytalks

import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel
import com.valrevo.staypia.data.network.model.GarsatorMainResponse
import app.misc.AppSchedulers
import datasource.KeytalkDataSource
import helpers.throwIfFatal
import items.KeytalkMainItem
import app.model.Garsator
import observers.CallbackSingleObserver
import operators.DoFinallySingle
import operators.DoOnErrorSingle
import operators.DoOnSubscribeSingle
import operators.MappedSingle
import repository.AuthRepository
import rx.plusAssign
import java.util.Objects

class GarsatorMainViewModel(
    dataSource: KeytalkDataSource,
    val repository: AuthRepository
) : BaseViewModel() {
    val garsatorList = MutableLiveData<List<Garsator>>()
    val aiList = MutableLiveData<List<KeytalkMainItem>>()

    /**
     * The request starts as soon as the view model is built and fills both lists from one
     * response.
     */
    init {
        val response = dataSource.api.getGarsatorMain()
            .subscribeOn(AppSchedulers.ioScheduler)
        // The cache is updated on the io scheduler before switching to main, and the response
        // passes through unchanged.
        val mapped = MappedSingle(response) { it: GarsatorMainResponse -> it.also(dataSource::updateCache) }
            .observeOn(AppSchedulers.mainScheduler)
        val withSubscribe = DoOnSubscribeSingle(mapped) { showLoading() }
        val withError = DoOnErrorSingle(withSubscribe) { handleError(it) }
        // Loading is shown on subscribe and hidden after either success or error.
        val source = DoFinallySingle(withError) { hideLoading() }
        val observer = CallbackSingleObserver<Pair<List<Garsator>, List<KeytalkMainItem>>>(
            { (keytalks, items) ->
                garsatorList.value = keytalks
                aiList.value = items
            },
            { it.printStackTrace() }
        )
        Objects.requireNonNull(observer, "observer is null")
        // The last mapping step runs inside the observer handed to the source
        try {
            // comingSoon goes to garsatorList and ai goes to aiList.
            source.subscribe(MappedSingle.MappingObserver(observer) { response: GarsatorMainResponse ->
                Pair(response.comingSoon, response.ai)
            })
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            // Any non-NullPointerException failure is passed to throwIfFatal, then rethrown as a
            // NullPointerException with the original as its cause.
            throwIfFatal(e)
            val failure = NullPointerException("subscribeActual failed")
            failure.initCause(e)
            throw failure
        }
        // Kept in disposables with the view model's other subscriptions.
        disposables += observer
    }


}
