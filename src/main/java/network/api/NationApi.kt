/*
 * Looks up nation information for a hotel by sending its id as the hotelid query parameter.
 */
package network.api

import com.valrevo.staypia.data.network.model.NationResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface NationApi {

    @GET("countries/info")
    fun getNationInfo(@Query("hotelid") hotelId: String): Single<NationResponse>
}
