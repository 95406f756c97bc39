package network.api

import com.valrevo.staypia.data.network.model.ConfigModel
import nh.u_2
import retrofit2.http.GET

interface ConfigApi {

    /**
     * Takes no parameters; the whole config comes back in one response.
     */
    @GET("config")
    fun getConfig(): u_2<ConfigModel>
}
