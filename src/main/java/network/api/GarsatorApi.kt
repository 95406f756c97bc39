package network.api

import com.valrevo.staypia.data.network.model.FenmeFenResponse
import com.valrevo.staypia.data.network.model.GarsatorMainResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

@JvmSuppressWildcards
interface GarsatorApi {

    @GET("garsator_main")
    fun getGarsatorMain(): Single<GarsatorMainResponse>

    @GET("garsator_finder")
    fun getFenmeFen(): Single<FenmeFenResponse>

    /**
     * Shares its response type with getFenmeFen, so both replies must parse into
     * FenmeFenResponse.
     */
    @POST("garsator_city")
    fun searchGarsatorCities(@Body params: Map<String, Any>): Single<FenmeFenResponse>
}
