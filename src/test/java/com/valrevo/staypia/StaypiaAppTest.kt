/*
 * Checks that start-up set the static instance and built the preferences, search repository and
 * tracker, and that the locale helpers report a non-Korean device. It also checks that RxJava's
 * global error handler turns an undeliverable NetworkConnectionException into a local broadcast.
 * Both tests use the application Robolectric creates for the run.
 */
package com.valrevo.staypia

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valrevo.staypia.data.network.NetworkConnectionException
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StaypiaAppTest {

    @Test
    fun applicationStartsInjectedAndUsesTheUsLocaleOutsideKorea() {
        val app = RuntimeEnvironment.getApplication() as StaypiaApp

        // assertSame checks identity, so StaypiaApp.instance must be the very object Robolectric
        // built.
        assertSame(app, StaypiaApp.instance)
        assertNotNull(app.preferences)
        assertNotNull(app.searchRepository)
        assertNotNull(app.defaultTracker)
        // Robolectric's device locale is en-US: not Korean, so no Kakao sign-in
        assertEquals(Locale.US, StaypiaApp.locale)
        assertFalse(StaypiaApp.isKoreanLocale())
        assertFalse(StaypiaApp.isKakaoLoginVisible())
    }

    @Test
    fun undeliverableNetworkFailureIsBroadcast() {
        val app = RuntimeEnvironment.getApplication() as StaypiaApp
        var received = 0
        // The receiver is registered before any error is raised, because a broadcast sent earlier
        // would not be counted.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received++
            }
        }, IntentFilter("intent_filter_network_connection_error"))

        RxJavaPlugins.onError(UndeliverableException(NetworkConnectionException()))
        // Any other undeliverable error is only printed
        RxJavaPlugins.onError(UndeliverableException(IllegalStateException()))
        // LocalBroadcastManager delivers through the main looper, so the count stays zero until
        // the looper is idled.
        ShadowLooper.idleMainLooper()

        // Exactly one broadcast arrives: the network failure counts once, and the
        // IllegalStateException adds nothing.
        assertEquals(1, received)
    }
}
