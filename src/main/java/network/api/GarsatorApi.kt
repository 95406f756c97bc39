package network.api

import com.valrevo.staypia.data.network.model.FenmeFenResponse
import com.valrevo.staypia.data.network.model.GarsatorMainResponse
import nh.u_2
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface GarsatorApi {

    @GET("garsator_main")
    fun getGarsatorMain(): u_2<GarsatorMainResponse>

    @GET("garsator_finder")
    fun getFenmeFen(): u_2<FenmeFenResponse>

    /**
     * Shares its response type with getFenmeFen, so both replies must parse into
     * FenmeFenResponse.
     */
    @POST("garsator_city")
    fun searchGarsatorCities(@Body params: Map<String, Any>): u_2<FenmeFenResponse>
}
