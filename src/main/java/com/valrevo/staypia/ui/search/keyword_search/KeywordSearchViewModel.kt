/*
 * Turns typed keywords into a suggestion list and handles taps and retries for keyword search.
 * Text on keywordInput goes through queryInput, a BehaviorSubject holding the current query; after
 * distinctUntilChanged and a 500 ms debounce, an empty query shows the stored search history and
 * any other query shows server name suggestions in keywordList. Taps on results or history are
 * throttled into navigateEvent, and retryTrigger runs findSearchResult on the current query. The
 * one retry search in flight is held in disposable, which onCleared disposes.
 */
package com.valrevo.staypia.ui.search.keyword_search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import ui.base.BaseViewModel
import app.misc.ConsumableValue
import app.misc.AppSchedulers as ResultDefaults
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import keyword.KeywordItem
import app.model.SearchHistoryData
import app.model.SearchResultData
import app.data.mapping.SearchRepository3 as SearchRepository
import app.ui.search.SearchFromType
import java.util.concurrent.TimeUnit

/**
 * Has no no-argument constructor, so creating it needs a factory that supplies the repository and
 * the SavedStateHandle.
 */
class KeywordSearchViewModel(
    val repository: SearchRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * SearchActivity.start puts a value under SEARCH_FROM_TYPE; without it the type falls back to
     * MAIN.
     */
    val fromType: SearchFromType = savedStateHandle[SEARCH_FROM_TYPE] ?: SearchFromType.MAIN

    companion object {
        const val SEARCH_FROM_TYPE = "search_from_type_key"
    }

    /**
     * The default "" makes the empty-query branch show the history once it loads, 500 ms after
     * start; it also gives retry a query before anything is typed.
     */
    @JvmField val queryInput: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    //region Inputs
    val clearTrigger: PublishSubject<Any> = PublishSubject.create()
    /**
     * Only feeds queryInput, which every other query consumer reads.
     */
    @JvmField val keywordInput: PublishSubject<String> = PublishSubject.create()
    val suggestionSubject: PublishSubject<SearchHistoryData> = PublishSubject.create()
    val resultSubject: PublishSubject<SearchResultData> = PublishSubject.create()
    @JvmField val retryTrigger: PublishSubject<Any> = PublishSubject.create()
    //endregion

    //region Outputs
    @JvmField val keywordLiveData = MutableLiveData<String>()
    val keywordList = MutableLiveData<List<KeywordItem>>()
    val navigateEvent = MutableLiveData<ConsumableValue<Any>>()
    val toastEvent = MutableLiveData<ConsumableValue<Any>>()
    @JvmField val historyActionEvent = MutableLiveData<ConsumableValue<Any>>()
    val searchParamsEvent = MutableLiveData<ConsumableValue<Triple<String, String, String>>>()
    //endregion

    var disposable: Disposable? = null

    init {
        // Keeps the last history list, so combineLatest can emit it again each time the query
        // returns to empty, even though getSearchHistory is subscribed only once here.
        val historyItems = BehaviorSubject.create<List<KeywordItem>>()

        // Entries whose name is null are dropped before mapping, so every history item has a
        // title.
        disposables += repository.getSearchHistory()
            .observeOn(ResultDefaults.mainScheduler)
            .map { searchList -> searchList.filter { it.name != null } }
            .map { searchList ->
                searchList.map {
                    KeywordItem(
                        isHistory = true,
                        title = it.name.orEmpty(),
                        searchHistory = it,
                        searchResultData = null
                    )
                }
            }
            .subscribe(historyItems::onNext) { it.printStackTrace() }

        // Drops only consecutive repeats: "a", "a", "ab" passes on "a" and "ab".
        val distinctQuery = queryInput.distinctUntilChanged()
        // The timer restarts on each new text; debounce emits on a background scheduler, so
        // observeOn moves results to the main thread where LiveData.setValue must be called.
        val debouncedQuery = distinctQuery
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(ResultDefaults.mainScheduler)

        // Not debounced, so keywordLiveData follows every distinct text at once while the lists
        // wait for the debounce.
        disposables += distinctQuery
            .subscribe(keywordLiveData::setValue) { it.printStackTrace() }

        // Non-empty queries show name suggestions
        disposables += debouncedQuery
            .filter { it.isNotEmpty() }
            .switchMap { keyword ->
                repository.getNameAutoSuggestion(keyword)
                    .doOnError { it.printStackTrace() }
                    .onErrorResumeNext { _: Throwable -> Observable.empty() }
            }
            .subscribe(
                { result ->
                    keywordList.value = result.data?.map {
                        // A null result.data gives an empty list; switchMap above drops a pending
                        // request when a newer keyword arrives, and a failed request becomes empty
                        // so the chain stays subscribed.
                        KeywordItem(
                            isHistory = false,
                            title = it.placeName,
                            searchHistory = null,
                            searchResultData = it
                        )
                    } ?: emptyList()
                },
                { it.printStackTrace() }
            )

        // An empty query shows the search history
        disposables += Observable.combineLatest(
            debouncedQuery,
            historyItems,
            BiFunction<String, List<KeywordItem>, Pair<String, List<KeywordItem>>> { query, histories ->
                Pair(query, histories)
            }
        )
            .filter { (query, _) -> query.isEmpty() }
            .flatMap { (_, histories) -> Observable.just(histories) }
            .map { items -> items.filter { it.searchHistory != null } }
            .subscribe(keywordList::setValue) { it.printStackTrace() }

        // throttleFirst passes the first tap and ignores others for 1000 ms: two taps 200 ms apart
        // navigate once.
        disposables += resultSubject
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(
                { result -> navigateEvent.value = ConsumableValue(result) },
                { it.printStackTrace() }
            )

        // Has its own throttle window, so a history tap and a result tap within one second both
        // reach navigateEvent.
        disposables += suggestionSubject
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(
                { history -> navigateEvent.value = ConsumableValue(history) },
                { it.printStackTrace() }
            )

        disposables += clearTrigger
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe(
                {
                    // The inner subscription is added to disposables, so a clear still running
                    // when the view model is cleared is disposed with the rest.
                    disposables += repository.clearSearchHistory()
                        .subscribe({}, { it.printStackTrace() })
                },
                { it.printStackTrace() }
            )

        // Every keyword reaches queryInput; its debounce merges fast typing into the last text.
        disposables += keywordInput
            .subscribe(
                { keyword -> queryInput.onNext(keyword) },
                { it.printStackTrace() }
            )

        disposables += retryTrigger
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .map { Unit }
            .subscribe(
                {
                    // Disposing the previous search first leaves one search in flight, so a slower
                    // earlier result cannot arrive after a newer one.
                    disposable?.dispose()
                    // A result with null data emits nothing; an error goes to toastEvent instead
                    // of navigating.
                    disposable = repository
                        .findSearchResult(queryInput.value.orEmpty())
                        .subscribe(
                            { result -> result.data?.let { resultSubject.onNext(it) } },
                            { error -> toastEvent.value = ConsumableValue(error) }
                        )
                },
                { it.printStackTrace() }
            )
    }

    override fun onCleared() {
        // The retry search is held in disposable, not added to disposables, so it is disposed here
        // on its own.
        disposable?.dispose()
        super.onCleared()
    }

}
