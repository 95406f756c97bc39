package cache

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * Keeps the wished hotel codes in memory for the life of the process, in the order they were
 * added; a code is held once.
 */
class WishListCacheImpl : WishListCache {

    private val codes = LinkedHashSet<String>()

    override fun getWishHotelCodes(): Maybe<List<String>> =
        Maybe.fromCallable { synchronized(codes) { codes.toList() } }

    override fun setWishHotelCodes(codes: List<String>) {
        synchronized(this.codes) {
            this.codes.clear()
            this.codes.addAll(codes)
        }
    }

    override fun addWishHotelCode(code: String): Completable =
        Completable.fromAction { synchronized(codes) { codes.add(code) } }

    override fun removeWishHotelCode(code: String): Completable =
        Completable.fromAction { synchronized(codes) { codes.remove(code) } }

    override fun deleteAll(): Completable =
        Completable.fromAction { synchronized(codes) { codes.clear() } }
}
