package com.valrevo.staypia.ui

import android.os.Looper
import api.ApiClientFactory
import app.auth.SignIn
import backend.BackendServer
import com.amazonaws.mobile.client.AWSMobileClient
import io.reactivex.rxjava3.core.Observable
import org.robolectric.Shadows.shadowOf
import java.net.URI

/** Backend and user set-up shared by the signed-in job tests. */
object JobSession {
    const val PASSWORD = "Passw0rd!"

    /** The seed's account that holds bookings and an answered inquiry. */
    private const val SEED_USER = "u-1001"

    /**
     * Opens [email]'s account in the stand-in user pool as the seed's user u-1001 (the backend knows a user by the
     * token's sub), then starts the backend (or meets the run's shared one) and points the app at it.
     */
    fun startBackend(email: String): BackendServer {
        val user = AWSMobileClient.getInstance().signUp(email, PASSWORD, mapOf("email" to email))
        AWSMobileClient.User::class.java.getDeclaredField("userId").apply { isAccessible = true }.set(user, SEED_USER)
        // the app reads the base URL once per run: a later class reuses the port of the first server
        val server = BackendServer.start(if (ApiClientFactory.baseUrl.isInitialized()) URI(ApiClientFactory.baseUrl.value).port else 0)
        System.setProperty("staypia.api.baseUrl", "http://127.0.0.1:${server.port()}/v1/")
        System.setProperty("staypia.finder.baseUrl", "http://127.0.0.1:${server.port()}/finder/")
        return server
    }

    /** Signs in through the app's own auth operation. */
    fun signIn(email: String) {
        Observable.create(SignIn(email, PASSWORD)).blockingFirst()
    }

    /** Runs the main looper until [done] holds or about 5 s have passed. */
    fun waitFor(done: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }
}
