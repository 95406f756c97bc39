package main

import app.hotel.mapper.HotelMapper
import app.image.ImageMapper
import app.misc.AppSchedulers
import app.model.CityOfCountry
import app.model.CurrencyCode
import app.model.HotelOfCountry
import app.model.InfluencerFeed
import app.model.MainContents
import app.model.MainHotel
import app.model.Place
import app.model.RecommendCity
import app.place.PlaceMapper
import app.provider.BookingSession
import com.valrevo.staypia.data.network.model.MainContentsResponse
import com.valrevo.staypia.data.network.model.ReviewsModel
import io.reactivex.rxjava3.core.Single
import network.api.MainContentsApi

/**
 * The Home tab's contents (module/mobile_main_v1): the city-of-country pager with each city's
 * hotels, the first four recommended cities, the trending hotels of the country and the
 * influencer reviews.
 */
class MainContentsRepository(private val mainContentsApi: MainContentsApi) {

    private val imageMapper = ImageMapper()

    fun getMainContents(): Single<MainContents> =
        mainContentsApi.getMainContents()
            .subscribeOn(AppSchedulers.ioScheduler)
            .map { map(it) }

    private fun map(response: MainContentsResponse): MainContents {
        val cities = response.cityOfCountry.data.map { model ->
            // A mapper per city: providers and currency come from that city's own result.
            val hotelMapper = HotelMapper(
                "", model.result.providers ?: emptyList(), BookingSession(), PlaceMapper(), imageMapper,
                model.result.currencyCode
            )
            CityOfCountry(model.placeCode, model.cityName, model.imageUrl, model.result.results.map { hotelMapper.mapHotel(it) })
        }
        val recommendCities = response.recommendCity.data.map {
            RecommendCity(it.countryCode, "place:" + it.place, it.cityName, it.imageUrl, it.hotelCount)
        }.take(4)
        val hotelOfCountry = response.hotelOfCountry
        val mainHotels = hotelOfCountry.data.map { model ->
            MainHotel(
                model.id, model.key, model.name, model.address, Place(model.place.key, model.place.name),
                model.images.map { imageMapper.mapImage(it) }, model.starRating, guestRating(model.reviews),
                model.reviews?.numberOfReviews, model.profileUrl, false, model.place.fullName,
                CurrencyCode.fromCode(model.currencyCode)
            )
        }
        val feeds = response.influencerFeeds.map {
            InfluencerFeed(
                it.feedPk, it.feedType, it.influencerId, it.influencerPageUrl, it.followersRaw, it.followers,
                it.likesRaw, it.likes, it.feedContent, it.feedImageUrl, it.hotelId, it.cityId, it.city,
                "place:" + it.cityUrlSlug, it.countryCode
            )
        }
        return MainContents(
            cities, recommendCities,
            HotelOfCountry(hotelOfCountry.countryName, hotelOfCountry.countryCode, mainHotels), feeds
        )
    }

    /**
     * The rating is the second comma-separated part of the sentiment; a sentiment without a
     * parsable second part rates 0, and no reviews or no sentiment gives no rating.
     */
    private fun guestRating(reviews: ReviewsModel?): Float? {
        val sentiment = reviews?.sentiment ?: return null
        val parts = sentiment.trim().split(",")
        return if (parts.size > 1) parts[1].toFloatOrNull() ?: 0f else 0f
    }
}
