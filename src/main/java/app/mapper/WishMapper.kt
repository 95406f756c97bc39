/*
 * Maps the wish_list responses into app models. mapWishHotelCodes hands back the response's code
 * list as it is. map builds one Wish per entry, copying the nested hotel, its place, images and
 * sprites into WishHotel2, Place, Image and Sprite. Both the WishHotel2 and the Wish get true as
 * their last argument, so every mapped hotel comes out flagged as wished.
 */
package app.mapper

import app.model.Image
import app.model.Place
import app.model.Sprite
import app.model.Wish
import app.model.WishHotel2
import com.valrevo.staypia.data.network.model.WishHotelCodeListResponse
import com.valrevo.staypia.data.network.model.WishListResponse

/**
 * Turns the wish_list responses into the app's models: the wished hotel codes, and one page of
 * wished hotels, each marked as wished.
 */
class WishMapper {

    /**
     * Returns the response's own list object, neither filtered nor reordered.
     */
    fun mapWishHotelCodes(response: WishHotelCodeListResponse): List<String> =
        response.wishHotelCodeList

    /**
     * Keeps the order of wishList, and an empty list gives an empty result. An image whose sprites
     * is null gets an empty sprite list rather than null.
     */
    fun map(response: WishListResponse): List<Wish> =
        response.wishList.map { model ->
            val hotel = model.with_hotel
            Wish(
                model.pk,
                model.hotelCode,
                model.htlUseYn,
                WishHotel2(
                    hotel.checkin,
                    hotel.checkout,
                    hotel.rooms,
                    hotel.starRating,
                    hotel.id,
                    Place(hotel.place.key, hotel.place.name),
                    hotel.images.map { image ->
                        Image(
                            image.small,
                            image.large,
                            image.sprites?.map { Sprite(it.height, it.width, it.x, it.classification) } ?: emptyList()
                        )
                    },
                    hotel.reviewQuotes,
                    hotel.guestRating,
                    hotel.longitude,
                    hotel.latitude,
                    hotel.name,
                    hotel.key,
                    hotel.countryCode,
                    hotel.countryName,
                    hotel.profileUrl,
                    true
                ),
                true
            )
        }
}
