package app.data.mapping

import app.model.SearchHistoryData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * The recent searches kept on the device: read them (newest first) or clear them all.
 */
interface SearchSource {
    fun getSearchHistory(): Observable<List<SearchHistoryData>>
    fun clearSearchHistory(): Completable
}
