/*
 * Checks each response passing through OkHttp, shows toasts for failures and returns a response to
 * the caller. Failures other than 401 get a generic network message, while a 401 refreshes tokens
 * from AWSMobileClient, saves them and replays the request once. Other bodies are copied,
 * gunzipped if needed and parsed as ResponseModel so that its errorDesc can be shown. Toasts go
 * through a main-looper Handler because intercept may run off the main thread.
 */
package com.valrevo.staypia.data.network.model

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import com.amazonaws.mobile.client.AWSMobileClient
import com.google.gson.Gson
import com.valrevo.staypia.R
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import okio.GzipSource
import app.util.ClickHelper
import app.analytics.ViewUtils
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

class ErrorHandleInterceptor(
    private val gson: Gson,
    private val applicationContext: Context,
    private val sharedPreferences: SharedPreferences
) : Interceptor {

    /**
     * Lazy, so the Handler is built only when a toast is first posted.
     */
    private val mainHandler: Handler by lazy {
        Handler(applicationContext.mainLooper)
    }

    /**
     * Stores the current id and refresh tokens in preferences and returns a copy of the request
     * whose token header holds the new id token.
     */
    private fun makeTokenRefreshCall(request: Request): Request {
        val tokens = AWSMobileClient.getInstance().tokens

        ClickHelper.putString(sharedPreferences, "prefs_key_id_token", tokens.idToken.tokenString)
        ClickHelper.putString(sharedPreferences, "prefs_key_refresh_token", tokens.refreshToken.tokenString)

        return request.newBuilder().header("token", tokens.idToken.tokenString).build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val response = chain.proceed(request)

        // Any other failure, such as 404 or 500, returns the failed response after posting the
        // generic message.
        if (!response.isSuccessful && response.code != 401) {
            val errorMessage = applicationContext.getString(R.string.network_error_data_request_failed_please_check_your_network_connection_and_try_again)
            mainHandler.post {
                showToastMessage(errorMessage)
            }
            return response
        }

        // Unauthorized: refresh the tokens and retry the request once
        if (!response.isSuccessful && response.code == 401) {
            // OkHttp refuses a second proceed while the first response is open
            response.close()
            return chain.proceed(makeTokenRefreshCall(request))
        }

        val headers = response.headers
        val body = response.body
        // OkHttp reports -1 for an unknown length, which still passes the nonzero check below, so
        // only a length of zero skips parsing.
        val contentLength = body?.contentLength() ?: 0L

        if (body != null) {
            var bodyString: String?
            var source = body.source()
            // Buffers the whole body inside the source, so clones can be read here while the
            // caller still reads the full body.
            source.request(Long.MAX_VALUE)
            var buffer = source.buffer

            val contentEncoding = headers["Content-Encoding"]
            if ("gzip".equals(contentEncoding, ignoreCase = true)) {
                // Gunzips a clone into a new buffer and leaves the compressed bytes in place.
                GzipSource(buffer.clone()).use { gzippedResponseBody ->
                    buffer = Buffer()
                    buffer.writeAll(gzippedResponseBody)
                }
            }

            var charset: Charset = StandardCharsets.UTF_8
            val contentType = body.contentType()
            if (contentType != null) {
                charset = contentType.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            }

            if (contentLength != 0L) {
                val clone = buffer.clone()
                bodyString = clone.readString(charset)

                try {
                    // Non-JSON bodies throw and are caught below, so parsing never fails the call.
                    val responseModel = gson.fromJson(bodyString, ResponseModel::class.java)
                    responseModel?.let {
                        val errorCode = it.errorCode
                        // A missing code also counts as an error, since only 0 is success, and an
                        // empty errorDesc shows nothing.
                        if (errorCode == null || errorCode != 0) {
                            val errorDesc = it.errorDesc
                            if (!errorDesc.isNullOrEmpty()) {
                                mainHandler.post {
                                    showErrorDescToast(it)
                                }
                            }
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }

        }
        return response
    }

    private fun showToastMessage(message: String) {
        ViewUtils.showToast(applicationContext, message)
    }

    private fun showErrorDescToast(response: ResponseModel) {
        ViewUtils.showToast(applicationContext, response.errorDesc)
    }

}
