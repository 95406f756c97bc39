package app.usecase

import android.content.SharedPreferences
import app.hotel.mapper.HotelMapper
import app.image.ImageMapper
import app.model.Destination
import app.model.Filter
import app.model.HotelList
import app.place.PlaceMapper
import app.provider.BookingSession
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valrevo.staypia.data.network.model.HotelsResponse
import io.reactivex.rxjava3.core.Single
import network.api.HotelApi
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.UUID

/**
 * The hotel search over HotelApi: one page of hotels for a destination (a place key, a hotel key or
 * "latlon:<lat>,<lon>"), stay dates and rooms ("2:5,8|1"), sorted and filtered, mapped to a
 * HotelList. searchHotels asks GET hotels; searchWithFilters asks GET hotelAvailability, either for
 * a page or, with hotel ids, for the rates of hotels already shown.
 */
class SearchUseCase(
    val gson: Gson,
    val preferences: SharedPreferences,
    val hotelApi: HotelApi
) {

    /** One session id for the searches made through this use case. */
    val sessionId: String = UUID.randomUUID().toString()

    /**
     * sortBy and sortOrder go as SortField and SortDirection; sortField, a sort the service applies
     * itself (e.g. "discountRate"), goes as staypiaFilters. Null values are sent as empty strings.
     */
    fun searchHotels(
        destination: String,
        checkIn: LocalDate,
        checkOut: LocalDate,
        rooms: String,
        page: Int,
        sortBy: String?,
        sortOrder: String?,
        sortField: String?,
        filter: Filter?
    ): Single<HotelList> =
        hotelApi.searchHotels(
            destination,
            checkIn.format(DateTimeFormatter.ISO_LOCAL_DATE),
            checkOut.format(DateTimeFormatter.ISO_LOCAL_DATE),
            rooms,
            sessionId,
            page,
            PAGE_SIZE,
            sortField.orEmpty(),
            sortBy.orEmpty(),
            sortOrder.orEmpty(),
            false,
            false,
            "",
            true,
            true,
            starRatings(filter),
            propertyTypes(filter),
            features(filter),
            guestRatings(filter),
            minPrice(filter),
            maxPrice(filter)
        ).map { mapHotels(it) }

    /**
     * hotels is a comma-separated list of hotel ids ("" for a whole page); staypiaMode is sent as
     * it is ("" when null). An answer without "isComplete" and "results" fails with its JSON text.
     */
    fun searchWithFilters(
        destination: String,
        checkIn: LocalDate,
        checkOut: LocalDate,
        rooms: String,
        hotels: String,
        page: Int,
        sortBy: String?,
        sortOrder: String?,
        sortField: String?,
        staypiaMode: String?,
        filter: Filter?
    ): Single<HotelList> =
        hotelApi.searchHotelAvailability(
            destination,
            checkIn.format(DateTimeFormatter.ISO_LOCAL_DATE),
            checkOut.format(DateTimeFormatter.ISO_LOCAL_DATE),
            rooms,
            hotels,
            page,
            PAGE_SIZE,
            sortField.orEmpty(),
            sortBy.orEmpty(),
            sortOrder.orEmpty(),
            false,
            staypiaMode.orEmpty(),
            false,
            "",
            true,
            true,
            starRatings(filter),
            propertyTypes(filter),
            features(filter),
            guestRatings(filter),
            minPrice(filter),
            maxPrice(filter)
        ).flatMap { json: JsonObject ->
            if (json.has("isComplete") && json.has("results")) {
                Single.just(gson.fromJson(json, HotelsResponse::class.java))
            } else {
                Single.error(Exception(json.toString()))
            }
        }.map { mapHotels(it) }

    fun mapHotels(response: HotelsResponse): HotelList {
        val hotelMapper = HotelMapper(
            response.country.orEmpty(),
            response.providers.orEmpty(),
            BookingSession(),
            PlaceMapper(),
            ImageMapper(),
            response.currencyCode
        )
        val destination = response.destination
        return HotelList(
            Destination(destination.id, destination.key, destination.name, destination.fullName, destination.latitude, destination.longitude),
            response.totalFilteredResults,
            response.totalAvailableResults,
            response.results.map(hotelMapper::mapHotel)
        )
    }

    // Filter values travel as comma-separated ids; a group with nothing selected sends "".
    private fun starRatings(filter: Filter?): String =
        filter?.starRatings.orEmpty().filter { it.selected }.joinToString(",") { it.key.toString() }

    private fun propertyTypes(filter: Filter?): String =
        filter?.propertyTypes.orEmpty().filter { it.isSelected }.joinToString(",") { it.id.toString() }

    private fun features(filter: Filter?): String =
        filter?.facilities.orEmpty().filter { it.isSelected }.joinToString(",") { it.id.toString() }

    // A range left at its limits sends nothing for that end.
    private fun guestRatings(filter: Filter?): String {
        val rating = filter?.userRating ?: return ""
        if (rating.minValue == rating.minRangeValue && rating.maxValue == rating.maxRangeValue) return ""
        return "${rating.minValue},${rating.maxValue}"
    }

    private fun minPrice(filter: Filter?): String {
        val price = filter?.pricePerNight ?: return ""
        return if (price.isMinAtLimit) "" else price.minValue.toString()
    }

    private fun maxPrice(filter: Filter?): String {
        val price = filter?.pricePerNight ?: return ""
        return if (price.isMaxAtLimit) "" else price.maxValue.toString()
    }

    companion object {
        /** Hotels per page; the result screen counts pages as totalFilteredResults / 100 + 1. */
        const val PAGE_SIZE = 100
    }
}
