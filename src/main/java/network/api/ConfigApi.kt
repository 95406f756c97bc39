/*
 * Fetches ConfigModel with one argument-free GET, emitted once through a Single.
 */
package network.api

import com.valrevo.staypia.data.network.model.ConfigModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface ConfigApi {

    @GET("config")
    fun getConfig(): Single<ConfigModel>
}
