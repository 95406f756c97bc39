package app.data.mapping

import app.model.WishHotel2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * The user's wish list: the wished hotel codes, and adding or removing one hotel.
 */
interface WishHotelSource {
    fun getWishHotelCodes(): Maybe<List<String>>
    fun removeWishHotel(hotelCode: String): Completable
    fun addWishHotel(wishHotel: WishHotel2): Completable
}
