/*
 * Fetches MainContentsResponse with one argument-free GET, emitted once through a Single.
 */
package network.api

import com.valrevo.staypia.data.network.model.MainContentsResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface MainContentsApi {

    @GET("module/mobile_main_v1")
    fun getMainContents(): Single<MainContentsResponse>
}
