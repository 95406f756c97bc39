package app.data.mapping

import app.model.SearchHistoryData
import app.db.search.SignUpRepository
import app.media.ImageUploadSource
import convert.ModelConverter
import app.search.SearchMapper
import network.api.DestinationApi
import app.misc.AppSchedulers
import app.model.BelvoVexContent
import app.model.Region
import app.model.SearchResultData
import com.valrevo.staypia.data.network.model.BelvoVexCitiesResponse
import com.valrevo.staypia.data.network.model.SearchDestinationResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class SearchRepository3(
    val api: DestinationApi,
    private val searchMapper: SearchMapper,
    @JvmField val destinationMapper: ImageUploadSource,
    @JvmField val autoCompleteMapper: ModelConverter,
    @JvmField val searchHistoryDao: SignUpRepository
) : SearchSource {
    /**
     * The DAO list is reversed before mapping, so the last stored entry comes first.
     */
    override fun getSearchHistory(): Observable<List<SearchHistoryData>> =
        searchHistoryDao.getCountries()
            .subscribeOn(AppSchedulers.ioScheduler)
            .map { it.asReversed() }
            .map { searchMapper.map(it) }

    /**
     * Removes every stored history entry, with the DAO call subscribed on the io scheduler.
     */
    override fun clearSearchHistory(): Completable =
        searchHistoryDao.getCurrentUser()
            .subscribeOn(AppSchedulers.ioScheduler)

    /**
     * The areas of countries/all_city, each with its countries and their cities, in reply order.
     */
    fun toRegions(response: BelvoVexCitiesResponse): List<Region.Area> =
        response.areaList.map { area ->
            Region.Area(area.name, area.countryList.map { country ->
                Region.Country(country.name, country.cityList.map { city ->
                    Region.City(city.code, city.slug, city.name, city.destination)
                })
            })
        }

    fun toBelvoVex(response: SearchDestinationResponse): BelvoVexContent =
        DestinationMapper(this, 0).apply(response) as BelvoVexContent

    /**
     * The searchable places that the autocomplete lookup finds for the keyword.
     */
    @Suppress("UNCHECKED_CAST")
    private fun autoComplete(keyword: String): Single<List<SearchResultData>> =
        api.autoComplete(keyword, false)
            .subscribeOn(AppSchedulers.ioScheduler)
            .map { DestinationMapper(this, 1).apply(it) as List<SearchResultData> }

    /**
     * The places found for the keyword (the list shows their names); a failed lookup gives no
     * places (null data) and keeps the stream alive for the next keyword.
     */
    fun getNameAutoSuggestion(keyword: String): Observable<SearchResponse<List<SearchResultData>>> =
        autoComplete(keyword)
            .map { places -> SearchResponse(places) }
            .onErrorReturn { SearchResponse(null) }
            .observeOn(AppSchedulers.mainScheduler)
            .toObservable()

    /**
     * The first place found for the keyword, null data when none is found. Errors reach the
     * subscriber.
     */
    fun findSearchResult(keyword: String): Single<SearchResponse<SearchResultData>> =
        autoComplete(keyword)
            .map { places -> SearchResponse(places.firstOrNull()) }
            .observeOn(AppSchedulers.mainScheduler)
}
