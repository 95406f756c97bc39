package api

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiClientFactory {
    companion object {
        @JvmField val INSTANCE = ApiClientFactory()
        /**
         * The provider runs once, on first read of baseUrl.value; later reads reuse that string.
         */
        @JvmField val baseUrl = lazy(BaseUrlProvider)

    }

    private object BaseUrlProvider : () -> String {
        override fun invoke(): String {

            // The system property staypia.api.baseUrl points runs and tests at another server.
            return System.getProperty("staypia.api.baseUrl", "https://api.service.example/v1/")
        }
    }

    fun buildRetrofit(
        baseUrl: String,
        json: Gson,
        client: OkHttpClient

    ): Retrofit {
        val retrofitBuilder =
            Retrofit.Builder()
        // Retrofit requires the base URL to end in '/'; relative endpoint paths resolve against
        // it.
        retrofitBuilder.baseUrl(baseUrl)
        val converterFactory =
            GsonConverterFactory.create(json)
        retrofitBuilder.addConverterFactory(converterFactory)
        val callAdapterFactory =
            RxJava3CallAdapterFactory.create()
        retrofitBuilder.addCallAdapterFactory(callAdapterFactory)
        retrofitBuilder.client(client)
        return retrofitBuilder.build()
    }

}
