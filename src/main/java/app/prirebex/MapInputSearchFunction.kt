package app.prirebex

import app.misc.AppSchedulers
import app.model.Destination
import app.model.HotelList
import com.valrevo.staypia.ui.map.PrireBexViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * The map search rerun for the current input (the map-input case of the app's merged callback
 * group): a non-empty availability list is used as it is; otherwise the availability of the hotels
 * of the first list is asked by their ids, falling back to an empty list on error. Either way the
 * hotels of the first list that the availability holds are kept, in the availability order, with
 * the availability's rates and wish flag.
 */
class MapInputSearchFunction(
    private val viewModel: PrireBexViewModel,
    private val mapInputValue: SearchParams
) : Function<Pair<HotelList, HotelList>, Single<HotelList>> {

    override fun apply(pair: Pair<HotelList, HotelList>): Single<HotelList> {
        val hotelList = pair.first
        val availability = pair.second
        val single = if (availability.hotels.isNotEmpty()) {
            Single.just(availability)
        } else {
            // Any input other than DetailedSearchParams throws ClassCastException here.
            val params = mapInputValue as SearchParams.DetailedSearchParams
            val hotelIds = hotelList.hotels.joinToString(",") { it.id }
            viewModel.searchRepository.searchWithFilters(
                params.placeKey, params.checkIn, params.checkOut, params.rooms, hotelIds, 0,
                params.sortOption?.sortBy, params.sortOption?.sortOrder, params.sortOption?.sortField,
                params.staypiaMode, params.filter
            ).subscribeOn(AppSchedulers.ioScheduler)
                .onErrorReturnItem(HotelList(Destination("", "", "", "", 0.0, 0.0), 0, 0, emptyList()))
        }
        return single.map { hotelListAvailability ->
            hotelListAvailability.copy(hotels = hotelListAvailability.hotels.mapNotNull { availableHotel ->
                hotelList.hotels.find { it.id == availableHotel.id }
                    ?.copy(rates = availableHotel.rates, isWishHotel = availableHotel.isWishHotel)
            })
        }
    }
}
