/*
 * Declares a search source where two lookups only signal completion or error, while a query string
 * yields at most one NationEntity.
 */
package app.db.search

import data.entity.NationEntity
import java.time.LocalDate
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

interface BookingRepository {
    fun getBookingsFor(entity: NationEntity): Completable
    fun observeSearch(query: String): Maybe<NationEntity>
    fun getBookingsOn(date: LocalDate): Completable
}
