/*
 * Loads pages of city finder results for a fixed set of keytalks and areas, for a Paging pager
 * built on RxJava. loadSingle turns a zero-based page number into an offset query and calls the
 * finder API on the io scheduler. It maps the reply and hands each mapped list to onResult before
 * wrapping it in a page. getRefreshKey picks the page to reload around the anchor after
 * invalidation.
 */
package app.data.mapping

import androidx.paging.PagingState
import androidx.paging.rxjava3.RxPagingSource
import app.finder.FinderResultMapper
import app.model.Garsator
import app.model.Area
import app.model.FinderResult
import app.model.FinderResultList
import app.misc.AppSchedulers
import app.query.buildFinderQuery
import network.api.CityFinderApi
import io.reactivex.rxjava3.core.Single

class FinderResultPagingSource(
    private val finderService: CityFinderApi,
    private val finderResultListMapper: FinderResultMapper,
    private val keytalks: List<Garsator>,
    private val areas: List<Area>,
    @JvmField val onResult: (FinderResultList) -> Unit
) : RxPagingSource<Int, FinderResult>() {


    /**
     * Derives the anchor page's own key from its neighbours: prevKey 2 gives 3, or else nextKey 4
     * gives 3; it returns null when there is no anchor.
     */
    override fun getRefreshKey(state: PagingState<Int, FinderResult>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, FinderResult>> {
        // A null key marks the first load, which starts at page 0.
        val nextPageNumber = params.key ?: 0
        val pageSize = params.loadSize

        // The offset is page times load size, so page 3 with loadSize 20 queries from 60; pages
        // only line up when every load uses the same size.
        return buildFinderQuery(
            nextPageNumber * pageSize,
            pageSize,
            keytalks,
            areas
        )
            .let { query ->
                finderService.searchCities(query)
                    .subscribeOn(AppSchedulers.ioScheduler)
                    .map { finderResultListMapper.map(it) }
                    .map<LoadResult<Int, FinderResult>> {
                        // onResult sees every successful reply, empty ones included, before the
                        // page is returned.
                        onResult(it)
                        LoadResult.Page(
                            data = it.finderResults,
                            prevKey = if (nextPageNumber > 0) nextPageNumber.minus(1) else null,
                            nextKey = when (it.finderResults.isNotEmpty()) {
                                // Any non-empty reply allows one more request, and only an empty
                                // reply ends paging, so the list always ends with one extra call
                                // that returns nothing.
                                true -> nextPageNumber.plus(1)
                                else -> null
                            }
                        )
                    }
                    .onErrorReturn { LoadResult.Error(it) }
            }
    }

}
