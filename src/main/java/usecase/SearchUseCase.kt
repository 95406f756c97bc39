package usecase

import app.db.search.BookingRepository
import app.misc.AppSchedulers
import app.model.NationInfo
import io.reactivex.rxjava3.core.Single
import network.api.NationApi
import session.BookingSession
import java.time.LocalDate

/**
 * The nation (country and city) of a hotel: read from the Room table Nation when stored, else asked
 * of countries/info and stored with today's date.
 */
class SearchUseCase(
    private val api: NationApi,
    @JvmField val mapper: BookingSession,
    @JvmField val dao: BookingRepository,
    private val entityMapper: BookingSession
) {

    fun fetchNation(hotelId: String): Single<NationInfo> =
        dao.observeSearch(hotelId)
            .map { entityMapper.fromEntity(it) }
            .switchIfEmpty(
                api.getNationInfo(hotelId)
                    .map { mapper.map(hotelId, it.nationInfo) }
                    .flatMap { nationInfo ->
                        dao.getBookingsFor(entityMapper.toEntity(nationInfo, LocalDate.now()))
                            .andThen(Single.just(nationInfo))
                    }
            )
            .subscribeOn(AppSchedulers.ioScheduler)
}
