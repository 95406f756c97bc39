/*
 * Turns a network HotelModel into a Hotel, copying most fields and adding the country name and a
 * currency looked up from the code given at construction. Each rate's provider is found by index
 * in the provider list. The mapper wraps that list in a ProviderCache, built on first use and then
 * shared by all later mapHotel calls.
 */
package app.hotel.mapper

import app.image.ImageMapper
import app.model.CurrencyCode
import app.model.Hotel
import app.model.Place
import app.model.Provider
import app.model.Rate
import app.place.PlaceMapper
import app.provider.BookingSession
import com.valrevo.staypia.data.network.model.HotelModel
import com.valrevo.staypia.data.network.model.ProviderModel

class HotelMapper(
    private val countryName: String,
    private val providers: List<ProviderModel>,
    private val providerMapper: BookingSession,
    private val placeMapper: PlaceMapper,
    private val imageMapper: ImageMapper,
    private val currencyCode: String,
) {
    /**
     * Built only when the first rate is mapped, so a mapper that only sees hotels with no rates
     * never creates it.
     */
    private val lazyProviderCache = lazy { ProviderCache(providers, providerMapper) }

    /**
     * Maps one hotel per call. Images and rates go through map, so they keep the order of the
     * model's lists.
     */
    fun mapHotel(model: HotelModel): Hotel {
        // addressString joins the place, the well-known place and the country, e.g. "Myeongdong,
        // Seoul, Korea". isWishHotel is always false here.
        return Hotel(
            id = model.id,
            key = model.key,
            name = model.name,
            place = model.place.let { Place(it.key, it.name) },
            address = model.address,
            images = model.images.map(imageMapper::mapImage),
            reviewQuotes = model.reviewQuotes,
            rates = model.rates.map { rateModel ->
                val providerCache = lazyProviderCache.value
                // Example: with 3 providers, providerIndex 2 gives the third provider, and an
                // index of 3 or more gives a null provider.
                Rate(
                    // a rate points at its provider by index; an index past the list has no provider
                    provider = if (providerCache.providers.size > rateModel.providerIndex) {
                        providerCache.providers[rateModel.providerIndex].let {
                            // A new Provider is made for each rate, copying the code, name, logo
                            // and both flags from the model.
                            Provider(
                                code = it.code,
                                name = it.name,
                                logo = it.logo,
                                isDirect = it.isDirect,
                                isLanguageSupported = it.isLanguageSupported
                            )
                        }
                    } else {
                        null
                    },
                    totalRate = rateModel.totalRate,
                    discountRate = rateModel.discountRate,
                    isStaypia = rateModel.isStaypia,
                    bookUri = rateModel.bookUri,
                    roomName = rateModel.roomName
                )
            },
            starRating = model.starRating,
            guestRating = model.guestRating,
            latitude = model.latitude,
            longitude = model.longitude,
            profileUrl = model.profileUrl,
            placeFullName = "${model.place.name}, ${model.wellKnownPlace.name}, $countryName",
            currency = CurrencyCode.fromCode(currencyCode),
            isWishHotel = false,
        )
    }
}
