package app.data.mapping

import app.model.SearchHistoryData
import app.db.search.SignUpRepository
import app.cache.HistoryCache
import app.prefs.PreferencesHelper
import app.search.SearchMapper
import network.api.DestinationApi
import app.misc.AppSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class SearchRepository3(
    private val remoteService: DestinationApi,
    private val searchMapper: SearchMapper,
    private val preferencesHelper: PreferencesHelper,
    private val coroutineScope: fj.c0,
    private val searchDao: SignUpRepository,
    private val historyCache: HistoryCache
) : SearchSource {
    /**
     * The DAO list is reversed before mapping, so the last stored entry comes first.
     */
    override fun getSearchHistory(): Observable<List<SearchHistoryData>> =
        searchDao.getCountries()
            .subscribeOn(AppSchedulers.ioScheduler)
            .map { it.asReversed() }
            .map { searchMapper.map(it) }

    /**
     * Removes every stored history entry, with the DAO call subscribed on the io scheduler.
     */
    override fun clearSearchHistory(): Completable =
        searchDao.getCurrentUser()
            .subscribeOn(AppSchedulers.ioScheduler)
}
