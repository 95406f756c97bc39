package net

import android.content.Context
import android.net.ConnectivityManager
import com.valrevo.staypia.data.network.NetworkConnectionException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a request before it is sent when the device has no network connection. The
 * NetworkConnectionException reaches the global Rx error handler, which broadcasts the
 * network-error intent.
 */
class ConnectivityInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isConnected()) {
            throw NetworkConnectionException()
        }
        return chain.proceed(chain.request())
    }

    @Suppress("DEPRECATION")
    private fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = manager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }
}
