/*
 * Declares Retrofit calls that page through the wish list, add or remove one hotel, and fetch the
 * wished hotel codes; add and remove emit only completion or an error.
 */
package network.api

import com.valrevo.staypia.data.network.model.WishHotelCodeListResponse
import com.valrevo.staypia.data.network.model.WishListResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query

@JvmSuppressWildcards
interface WishListApi {

    @GET("wish_list")
    fun getWishList(
        @Query("page_size") pageSize: Int,
        @Query("page_number") pageNumber: Int
    ): Single<WishListResponse>

    /**
     * Returns Completable rather than Single with a response model.
     */
    @POST("wish_list")
    fun addWishListItem(@Body body: Map<String, Any>): Completable

    @HTTP(method = "DELETE", path = "wish_list", hasBody = true)
    fun removeWishListItem(@Body body: Map<String, Any>): Completable

    @GET("wish_list/hotel")
    fun getWishHotelCodes(): Single<WishHotelCodeListResponse>
}
