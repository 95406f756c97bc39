package app.finder

import app.model.FinderResult
import app.model.FinderResultList
import app.model.Garsator
import com.valrevo.staypia.data.network.model.FinderResultListResponse

/**
 * Maps the finder's staypia_city reply into the app's result list; the result keytalks start
 * unselected and the total is the server's, not the page size.
 */
class FinderResultMapper {

    fun map(response: FinderResultListResponse): FinderResultList =
        FinderResultList(
            response.totalCount,
            response.finderResultList.map {
                FinderResult(
                    it.id, it.title, it.areaName, it.areaCode, it.countryName, it.countryCode,
                    it.webUrl, it.imageUrl, it.imageHoUrl, it.garsatorList.map { g -> Garsator(g, false) }
                )
            }
        )
}
