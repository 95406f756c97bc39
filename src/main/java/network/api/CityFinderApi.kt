/*
 * Declares one Retrofit POST that sends a map of mixed-type values and emits
 * FinderResultListResponse once through a Single.
 */
package network.api

import com.valrevo.staypia.data.network.model.FinderResultListResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface CityFinderApi {

    @POST("staypia_city")
    fun searchCities(@Body body: Map<String, Any>): Single<FinderResultListResponse>
}
