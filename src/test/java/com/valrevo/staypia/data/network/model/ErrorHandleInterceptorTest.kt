/*
 * Runs real OkHttp calls through ErrorHandleInterceptor, with a second, later interceptor that
 * builds the reply itself so the chain never reaches the network. The tests check the toasts it
 * raises for an HTTP 500 and for a 200 whose JSON carries an error code. Toasts are posted through
 * the main looper, so each test idles it before reading ShadowToast.
 */
package com.valrevo.staypia.data.network.model

import android.content.Context
import android.os.Looper
import com.google.gson.Gson
import com.valrevo.staypia.R
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ErrorHandleInterceptorTest {

    private val context = RuntimeEnvironment.getApplication()

    /** Runs one request through the interceptor; the answer comes from [server] instead of the network. */
    private fun call(server: Interceptor): Response {
        val prefs = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        // Interceptors run in the order added, so ErrorHandleInterceptor wraps the reply-building
        // one and sees its response. In the reverse order, the reply would come back without
        // passing through it.
        val client = OkHttpClient.Builder()
            .addInterceptor(ErrorHandleInterceptor(Gson(), context, prefs))
            .addInterceptor(server)
            .build()
        return client.newCall(Request.Builder().url("http://127.0.0.1/config").build()).execute()
    }

    /**
     * Builds a complete Response for the current request; OkHttp needs request, protocol, code and
     * message set before build().
     */
    private fun reply(chain: Interceptor.Chain, code: Int, json: String) = Response.Builder()
        .request(chain.request())
        .protocol(Protocol.HTTP_1_1)
        .code(code)
        .message("status $code")
        .body(json.toResponseBody("application/json".toMediaType()))
        .build()

    @Test
    fun failedRequestShowsTheNetworkErrorToastAndPassesTheResponseOn() {
        val response = call { reply(it, 500, "{}") }
        shadowOf(Looper.getMainLooper()).idle()

        // The interceptor shows the toast but still hands the 500 response back instead of
        // throwing.
        assertEquals(500, response.code)
        assertEquals(
            context.getString(R.string.network_error_data_request_failed_please_check_your_network_connection_and_try_again),
            ShadowToast.getTextOfLatestToast()
        )
    }

    @Test
    fun serverErrorCodeShowsItsDescriptionAndKeepsTheBodyReadable() {
        val body = """{"errorCode":3,"errorDesc":"Sold out"}"""
        val response = call { reply(it, 200, body) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Sold out", ShadowToast.getTextOfLatestToast())
        // The interceptor has already parsed errorCode and errorDesc, yet the caller must still be
        // able to read the same JSON from the body.
        assertEquals(body, response.body!!.string())
    }
}
