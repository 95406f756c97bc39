package app.data.mapping

import app.garsator.main.FinderResultMapper
import app.misc.AppSchedulers
import app.model.Area
import app.model.FinderResultList
import app.model.Garsator
import app.query.buildFinderQuery
import network.api.CityFinderApi
import io.reactivex.rxjava3.core.Single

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
}
