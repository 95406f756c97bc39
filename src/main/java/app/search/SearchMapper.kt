package app.search

import app.model.SearchHistoryData
import data.entity.SearchHistoryEntity

/**
 * Turns stored SearchHistory rows into the values the search screens show, field by field and
 * in the same order.
 */
class SearchMapper {
    fun map(entities: List<SearchHistoryEntity>): List<SearchHistoryData> =
        entities.map {
            SearchHistoryData(it.id, it.name, it.placeKey, it.placeType, it.image, it.checkIn, it.checkOut, it.rooms, it.hotelId)
        }
}
