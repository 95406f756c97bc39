/*
 * Keeps the user's wish-listed hotel codes in a local cache and syncs changes to the wish list
 * API. For signed-in users, reads go to the server and refresh the cache; for everyone else they
 * come from the cache. Adds and removes update the cache first and then call the API, whose errors
 * are swallowed so the local change stands. API requests are built as maps, and buildRequestParams
 * shapes the remove request.
 */
package app.data.mapping

import com.amplifyframework.core.Amplify
import app.model.WishHotel2
import app.misc.AppSchedulers
import cache.WishListCache
import app.mapper.WishMapper
import network.api.WishListApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

class WishHotelRepository(
    val wishHotelService: WishListApi,
    val wishHotelCodeListCache: WishListCache,
    val wishHotelMapper: WishMapper
) : WishHotelSource {

    // Signed-in users load the codes from the server, everyone else from the local cache.
    override fun getWishHotelCodes(): Maybe<List<String>> =
        when (Amplify.Auth.getCurrentUser() != null) {
            // A server error completes the Maybe empty instead of failing it, and that empty
            // result is not replaced by the cache, so the caller gets no codes; the cache is
            // refreshed only on success.
            true -> wishHotelService.getWishHotelCodes()
                .subscribeOn(AppSchedulers.ioScheduler)
                .map { wishHotelMapper.mapWishHotelCodes(it) }
                .doOnSuccess { wishHotelCodeListCache.setWishHotelCodes(it) }
                .onErrorComplete { true }
            else -> null
        }
            ?: wishHotelCodeListCache.getWishHotelCodes()
                .subscribeOn(AppSchedulers.ioScheduler)


    /**
     * req_type is always set, while wish_hotel is added only when a code is given, as a
     * one-element list. For example, ("remove", "H1") gives req_type=remove and
     * wish_hotel=[{hi_code=H1}].
     */
    fun buildRequestParams(reqType: String, hiCode: String?): Map<String, Any> =
        mutableMapOf<String, Any>().apply {
            put("req_type", reqType)

            hiCode?.let {
                put(
                    "wish_hotel",
                    listOf(mapOf("hi_code" to it))
                )
            }
        }

    /**
     * The API call is subscribed only after the cache removal completes, on the thread where that
     * removal finishes. A cache failure stops the call from being sent, while an API failure still
     * lets the Completable complete.
     */
    override fun removeWishHotel(hotelCode: String): Completable =
        wishHotelCodeListCache.removeWishHotelCode(hotelCode)
            .subscribeOn(AppSchedulers.ioScheduler)
            .let { localWishList ->
                wishHotelService.addWishListItem(
                    buildRequestParams(
                        "remove",
                        hotelCode
                    )
                ).onErrorComplete { true }
                    .let { apiRequest ->
                        localWishList.andThen(apiRequest)
                    }
            }

    /**
     * The server gets the full hotel details under wish_htl_info, but the cache keeps only the id;
     * as in removeWishHotel, the cache is updated first and API errors are ignored.
     */
    override fun addWishHotel(wishHotel: WishHotel2): Completable =
        wishHotel
            .let { hotel ->
                mapOf(
                    "checkin" to hotel.checkIn,
                    "checkout" to hotel.checkOut,
                    "rooms" to hotel.rooms,
                    "starRating" to hotel.starRating,
                    "id" to hotel.id,
                    "place" to hotel.place,
                    "name" to hotel.name,
                    "key" to hotel.key,
                    "images" to hotel.images,
                    "reviewQuotes" to hotel.reviewQuotes,
                    "guestRating" to hotel.guestRating,
                    "latitude" to hotel.latitude,
                    "longitude" to hotel.longitude
                )
                    .let { localHotelMap ->
                        mapOf("wish_htl_info" to localHotelMap)
                            .let { apiMap ->
                                wishHotelCodeListCache.addWishHotelCode(hotel.id)
                                    .subscribeOn(AppSchedulers.ioScheduler)
                                    .andThen(
                                        wishHotelService.addWishListItem(apiMap)
                                            .subscribeOn(AppSchedulers.ioScheduler)
                                            .onErrorComplete { true }
                                    )
                            }

                    }
            }
}
