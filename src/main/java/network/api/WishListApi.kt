package network.api

import com.valrevo.staypia.data.network.model.WishHotelCodeListResponse
import com.valrevo.staypia.data.network.model.WishListResponse
import nh.b_2
import nh.u_2
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query

interface WishListApi {

    @GET("wish_list")
    fun getWishList(
        @Query("page_size") pageSize: Int,
        @Query("page_number") pageNumber: Int
    ): u_2<WishListResponse>

    /**
     * Returns b_2 rather than u_2 with a response model.
     */
    @POST("wish_list")
    fun addWishListItem(@Body body: Map<String, Any>): b_2

    @HTTP(method = "DELETE", path = "wish_list", hasBody = true)
    fun removeWishListItem(@Body body: Map<String, Any>): b_2

    @GET("wish_list/hotel")
    fun getWishHotelCodes(): u_2<WishHotelCodeListResponse>
}
