/*
 * Pages through the server-side wish list for the Paging library. It sends one-based page numbers
 * straight to the API along with the load size, and maps each reply into Wish items.
 */
package app.data.mapping

import androidx.paging.PagingState
import androidx.paging.rxjava3.RxPagingSource
import app.mapper.WishMapper
import app.misc.AppSchedulers
import app.model.Wish
import network.api.WishListApi
import io.reactivex.rxjava3.core.Single

class WishListPagingSource(
    private val wishListService: WishListApi,
    private val wishListMapper: WishMapper
) : RxPagingSource<Int, Wish>() {

    /**
     * Same anchor rule as the finder source: a neighbour's key plus or minus one gives the anchor
     * page's key.
     */
    override fun getRefreshKey(state: PagingState<Int, Wish>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, Wish>> {
        // Pages start at 1 here, so page 1 has no previous key.
        val pageNumber = params.key ?: 1
        val pageSize = params.loadSize

        // Paging stops at the first reply shorter than the load size, such as 7 items when
        // loadSize is 20; a full page always asks for the next one.
        return wishListService.getWishList(pageSize, pageNumber)
            .subscribeOn(AppSchedulers.ioScheduler)
            .map { wishListMapper.map(it) }
            .map<LoadResult<Int, Wish>> { hotels ->
                LoadResult.Page(
                    data = hotels,
                    prevKey = if (pageNumber == 1) null else pageNumber - 1,
                    nextKey = if (hotels.size < pageSize) null else pageNumber + 1
                )
            }
            .onErrorReturn { LoadResult.Error(it) }
    }

}
