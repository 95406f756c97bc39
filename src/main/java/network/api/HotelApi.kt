/*
 * Declares two Retrofit GET searches that put every argument in the query string. searchHotels
 * parses its reply into HotelsResponse, while searchHotelAvailability leaves it as a Gson
 * JsonObject for callers to read. All parameters are non-null Kotlin types, so every key is always
 * sent, and Retrofit URL-encodes each value.
 */
package network.api

import com.valrevo.staypia.data.network.model.HotelsResponse
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Query keys are sent exactly as written, including the capitalised SortField and SortDirection,
 * so renaming a Kotlin parameter is harmless but editing a key string changes the request.
 */
interface HotelApi {

    /**
     * Ints go out as decimal text and booleans as true or false. Filter strings such as
     * starRating, propertyTypes, minPrice and maxPrice pass through unchanged, so the caller must
     * build any list or range format. For example, pageIndex 2 with pageSize 20 sends
     * pageIndex=2&pageSize=20.
     */
    @GET("hotels")
    fun searchHotels(
        @Query("destination") destination: String,
        @Query("checkin") checkin: String,
        @Query("checkout") checkout: String,
        @Query("rooms") rooms: String,
        @Query("sessionId") sessionId: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("staypiaFilters") staypiaFilters: String,
        @Query("SortField") sortField: String,
        @Query("SortDirection") sortDirection: String,
        @Query("time_check") timeCheck: Boolean,
        @Query("onlyIfComplete") onlyIfComplete: Boolean,
        @Query("responseOptions") responseOptions: String,
        @Query("includeLocalTaxesInTotal") includeLocalTaxesInTotal: Boolean,
        @Query("includeTaxesInTotal") includeTaxesInTotal: Boolean,
        @Query("starRating") starRating: String,
        @Query("propertyTypes") propertyTypes: String,
        @Query("features") features: String,
        @Query("guestRatings") guestRatings: String,
        @Query("minPrice") minPrice: String,
        @Query("maxPrice") maxPrice: String
    ): Single<HotelsResponse>

    /**
     * Same query set as searchHotels, but takes a hotels value instead of sessionId and adds
     * staypiaMode; the reply parses as JsonObject, not HotelsResponse.
     */
    @GET("hotelAvailability")
    fun searchHotelAvailability(
        @Query("destination") destination: String,
        @Query("checkin") checkin: String,
        @Query("checkout") checkout: String,
        @Query("rooms") rooms: String,
        @Query("hotels") hotels: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("staypiaFilters") staypiaFilters: String,
        @Query("SortField") sortField: String,
        @Query("SortDirection") sortDirection: String,
        @Query("time_check") timeCheck: Boolean,
        @Query("staypiaMode") staypiaMode: String,
        @Query("onlyIfComplete") onlyIfComplete: Boolean,
        @Query("responseOptions") responseOptions: String,
        @Query("includeLocalTaxesInTotal") includeLocalTaxesInTotal: Boolean,
        @Query("includeTaxesInTotal") includeTaxesInTotal: Boolean,
        @Query("starRating") starRating: String,
        @Query("propertyTypes") propertyTypes: String,
        @Query("features") features: String,
        @Query("guestRatings") guestRatings: String,
        @Query("minPrice") minPrice: String,
        @Query("maxPrice") maxPrice: String
    ): Single<JsonObject>
}
