package app.data.mapping

import io.reactivex.rxjava3.core.Single
import app.model.Area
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
}
