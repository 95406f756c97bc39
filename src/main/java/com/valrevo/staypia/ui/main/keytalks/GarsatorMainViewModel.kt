package com.valrevo.staypia.ui.main.keytalks

import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel
import com.valrevo.staypia.data.network.model.GarsatorMainResponse
import app.misc.AppSchedulers
import datasource.KeytalkDataSource
import io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal
import app.model.FenmeFenContent
import app.model.Garsator
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver as CallbackSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally as DoFinallySingle
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError as DoOnErrorSingle
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe as DoOnSubscribeSingle
import io.reactivex.rxjava3.internal.operators.single.SingleMap as MappedSingle
import app.data.mapping.FinderQuerySource
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.Objects
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.garsator.main.GarsatorMainState
import app.garsator.main.FinderResultMapper
import app.content.SearchResultItem
import app.model.GarsatorMain
import app.webview.InquiryCheckFunctions

class GarsatorMainViewModel(
    dataSource: KeytalkDataSource,
    val repository: FinderQuerySource
) : BaseViewModel() {
    @JvmField val rankings = MutableLiveData<List<Garsator>>()
    /** The finder modules: each content's title row, then a row per keytalk with its cities. */
    val aiList = MutableLiveData<List<SearchResultItem>>()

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
        val observer = CallbackSingleObserver<Pair<List<Garsator>, List<FenmeFenContent>>>(
            { (keytalks, items) ->
                rankings.value = keytalks
                @Suppress("UNCHECKED_CAST")
                val rows = InquiryCheckFunctions.KIND_12.apply(GarsatorMain(keytalks, items)) as List<SearchResultItem>
                aiList.value = rows
                loadFinderResults(rows)
            },
            { it.printStackTrace() }
        )
        Objects.requireNonNull(observer, "observer is null")
        // The last mapping step runs between the source and the observer
        try {
            // The rankings go to rankings and the finder contents go to aiList.
            MappedSingle(source) { response: GarsatorMainResponse ->
                Pair(response.garsatorList.map { Garsator(it, false) }, response.fenmeFenContentList.map(dataSource::toFenmeFenContent))
            }.subscribe(observer)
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

    /** Each keytalk row gets the first cities that carry its keytalk (searchHotels' default count). */
    private fun loadFinderResults(rows: List<SearchResultItem>) {
        rows.forEachIndexed { index, row ->
            if (row !is SearchResultItem.Content) return@forEachIndexed
            disposables += repository.searchHotels(keytalks = listOf(row.garsator))
                .observeOn(AppSchedulers.mainScheduler)
                .subscribe({ result ->
                    aiList.value = aiList.value.orEmpty().toMutableList().also { it[index] = FinderResultMapper(result.finderResults).invoke(it[index]) }
                }, { it.printStackTrace() })
        }
    }

    /** Starting while the request runs (loading is shown), Done once it has ended. */
    val mainState: LiveData<GarsatorMainState> = loading.map { if (it) GarsatorMainState.Starting else GarsatorMainState.Done }

    /** The garsators to open the result screen with. */
    val openResultEvent = MutableLiveData<List<Garsator>>()

    /** Each value asks the screen to toggle the tutorial overlay and advance the tutorial step. */
    val tutorialEvent = MutableLiveData<Unit>()

}
