/*
 * Requests the main feed with the caller's moreKey as its only query parameter and parses the
 * reply into MainFeedResponse.
 */
package network.api

import com.valrevo.staypia.data.network.model.MainFeedResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface MainFeedApi {

    @GET("main_feed")
    fun getMainFeed(@Query("more_key") moreKey: String): Single<MainFeedResponse>
}
