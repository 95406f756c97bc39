package auth

import android.content.SharedPreferences
import app.data.mapping.CurrencyRepository
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the signed-in user's id token ("token", saved under prefs_key_id_token) and the chosen
 * currency ("currency") to every API request. Without a saved token the request goes out
 * without the header.
 */
class AuthInterceptor(
    private val sharedPreferences: SharedPreferences,
    private val currencyRepository: CurrencyRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val token = sharedPreferences.getString("prefs_key_id_token", null)
        if (!token.isNullOrEmpty()) {
            builder.header("token", token)
        }
        builder.header("currency", currencyRepository.getDefaultCurrencyCode())
        return chain.proceed(builder.build())
    }
}
