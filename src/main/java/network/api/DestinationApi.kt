/*
 * Declares Retrofit GETs for the city list, autocomplete and search destinations; only
 * autocomplete takes arguments, and they are sent as query parameters.
 */
package network.api

import com.valrevo.staypia.data.network.model.AutoCompleteModel
import com.valrevo.staypia.data.network.model.BelvoVexCitiesResponse
import com.valrevo.staypia.data.network.model.SearchDestinationResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface DestinationApi {

    @GET("countries/all_city")
    fun getAllCities(): Single<BelvoVexCitiesResponse>

    /**
     * The reply parses straight into a list rather than a wrapper model, and timeCheck goes out as
     * true or false.
     */
    @GET("AutoUniversal")
    fun autoComplete(
        @Query("search") search: String,
        @Query("time_check") timeCheck: Boolean
    ): Single<List<AutoCompleteModel>>

    @GET("module/mobile_search_destination_v1")
    fun getSearchDestinations(): Single<SearchDestinationResponse>
}
