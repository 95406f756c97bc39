package app.model

/**
 * A hotel of the search result list together with whether it is on the user's wish list.
 */
data class HotelItem(
    val hotel: Hotel,
    val isWishHotel: Boolean
)
