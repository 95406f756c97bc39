package cache

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * Local copy of the hotel codes on the user's wish list: filled from the server for signed-in
 * users, and the only store for signed-out ones.
 */
interface WishListCache {
    fun getWishHotelCodes(): Maybe<List<String>>
    fun setWishHotelCodes(codes: List<String>)
    fun addWishHotelCode(code: String): Completable
    fun removeWishHotelCode(code: String): Completable
    fun deleteAll(): Completable
}
