package app.data.mapping

import androidx.paging.PagingData
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import app.model.Area
import app.model.FinderResult
import app.model.FinderResultList
import app.model.Garsator

interface FinderQuerySource {

    /**
     * The defaults request five results from offset zero with an empty area list.
     */
    fun searchHotels(
        start: Int = 0,
        count: Int = 5,
        keytalks: List<Garsator>,
        areas: List<Area> = emptyList()
    ): Single<FinderResultList>

    /** How many cities match all the given keytalks, in every area. */
    fun getGarsatorCount(keytalks: List<Garsator>): Single<Int>

    /** The cities matching the keytalks in the selected areas, paged by pageSize. */
    fun zaldeLor(keytalks: List<Garsator>, areas: List<Area>, pageSize: Int): Flowable<PagingData<FinderResult>>
}
