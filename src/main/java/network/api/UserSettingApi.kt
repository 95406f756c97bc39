/*
 * Posts a map of mixed-type setting values as the body and parses the reply into the generic
 * ResponseModel.
 */
package network.api

import com.valrevo.staypia.data.network.model.ResponseModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface UserSettingApi {

    @POST("user/set")
    fun setUserSettings(@Body params: Map<String, Any>): Single<ResponseModel>
}
