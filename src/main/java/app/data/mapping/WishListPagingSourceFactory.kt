/*
 * Creates a new WishListPagingSource from the repository's API and mapper each time a pager
 * invokes it.
 */
package app.data.mapping

class WishListPagingSourceFactory(private val repository: WishHotelRepository) : () -> WishListPagingSource {

    override fun invoke(): WishListPagingSource =
        WishListPagingSource(repository.wishHotelService, repository.wishHotelMapper)

}
