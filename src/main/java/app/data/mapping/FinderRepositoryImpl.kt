package app.data.mapping

import app.finder.FinderResultMapper
import app.misc.AppSchedulers
import app.model.Area
import app.model.FinderResultList
import app.model.Garsator
import app.query.buildFinderQuery
import network.api.CityFinderApi
import io.reactivex.rxjava3.core.Single
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava3.flowable
import app.model.FinderResult
import io.reactivex.rxjava3.core.Flowable

class FinderRepositoryImpl(
    val finderService: CityFinderApi,
    val resultMapper: FinderResultMapper
) : FinderQuerySource {

    /**
     * This is a single non-paged search. start is an item offset, the same value the paging source
     * derives from page times size.
     */
    override fun searchHotels(
        start: Int,
        count: Int,
        keytalks: List<Garsator>,
        areas: List<Area>
    ): Single<FinderResultList> =
        finderService.searchCities(buildFinderQuery(start, count, keytalks, areas))
            .subscribeOn(AppSchedulers.ioScheduler)
            .map { resultMapper.map(it) }

    override fun getGarsatorCount(keytalks: List<Garsator>): Single<Int> =
        searchHotels(keytalks = keytalks).map { it.totalCount }

    /**
     * "ALL" stands for no area filter, so it is not sent; the other selected areas are. The first
     * load is one page too, since the paging source turns page numbers into offsets by load size.
     */
    override fun zaldeLor(keytalks: List<Garsator>, areas: List<Area>, pageSize: Int): Flowable<PagingData<FinderResult>> =
        Pager(PagingConfig(pageSize = pageSize, enablePlaceholders = false, initialLoadSize = pageSize)) {
            FinderResultPagingSourceFactory(this, keytalks, areas.filter { it.select && it.code != "ALL" }) {}.invoke()
        }.flowable
}
