package app.wishlist

import app.model.WishHotel2

/**
 * Because the class is sealed, an exhaustive when must handle all eight cases.
 */
sealed class WishListState {
    class Success(val searchParams: WishHotel2) : WishListState()
    object Refreshing : WishListState()
    object Loading : WishListState()
    object Cleared : WishListState()
    class Failure(val throwable: Throwable) : WishListState()
    class PositionChanged(val index: Int) : WishListState()
    object Empty : WishListState()
    object Finish : WishListState()
}
