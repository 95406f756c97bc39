/*
 * Drives MyFirebaseMessagingService with hand-built messages and reads back what it posted through
 * Robolectric's shadow NotificationManager. Two tests check the posted notification's title, text,
 * channel and the intent behind its tap: one for a search link and one for a bare message. The
 * third test signs a fresh user up and in, registers a token through FirebaseTokenRegistrar, and
 * polls the app preferences until the token lands. Each test gets its own lazily created service,
 * since JUnit builds a new test instance per test.
 */
package com.valrevo.staypia.core.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.auth.SignIn
import app.auth.SignUp
import app.deeplink.DeepLinkLandingType
import app.misc.FirebaseTokenRegistrar
import com.amplifyframework.core.Amplify
import com.google.firebase.messaging.RemoteMessage
import com.valrevo.staypia.R
import com.valrevo.staypia.StaypiaApp
import com.valrevo.staypia.ui.main.MainActivity
import com.valrevo.staypia.ui.search_result.SearchResultActivity
import io.reactivex.rxjava3.core.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class PushNotificationJobTest {

    /**
     * Signs out after each test so the user signed in by the token test does not carry over; both
     * callbacks ignore the outcome.
     */
    @After
    fun signOut() = Amplify.Auth.signOut({}, {})

    private val service by lazy { Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get() }

    /**
     * Builds a RemoteMessage straight from a Bundle, storing each pair as a string extra. Data
     * keys such as landing_type therefore sit beside the gcm.n.* notification keys.
     */
    private fun message(vararg entries: Pair<String, String>) = RemoteMessage(Bundle().apply {
        putString("gcm.n.e", "1")
        entries.forEach { (key, value) -> putString(key, value) }
    })

    private fun posted() = shadowOf(service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun aPushWithASearchLinkPostsANotificationThatOpensTheResults() {
        service.onMessageReceived(message(
            "gcm.n.title" to "Busan deals", "gcm.n.body" to "Beach hotels from 40 USD",
            "landing_type" to "search", "place" to "place:busan", "en_name" to "Busan"
        ))

        val notification = posted().single()
        assertEquals("Busan deals", shadowOf(notification).contentTitle)
        assertEquals("Beach hotels from 40 USD", shadowOf(notification).contentText)
        assertEquals(service.getString(R.string.default_notification_channel_id), notification.channelId)
        // savedIntent is the Intent the PendingIntent was built from, so its component and extras
        // can be checked directly.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals(R.id.menu_home, tap.getIntExtra("bottom_nav_item_id", 0))
        // The results screen is not opened directly. MainActivity receives it nested as a
        // Parcelable extra under QUERY_SUB_LANDING_TYPE, with the home tab as the selected item.
        val results = tap.getParcelableExtra<Intent>(DeepLinkLandingType.QUERY_SUB_LANDING_TYPE)!!
        assertEquals(SearchResultActivity::class.java.name, results.component!!.className)
        assertEquals("place:busan", results.getStringExtra("place_code"))
        assertEquals("Busan", results.getStringExtra("place_name"))
    }

    @Test
    fun aPushWithoutTitleOrLinkUsesTheAppNameAndOpensTheMainScreen() {
        service.onMessageReceived(message("gcm.n.body" to "Hello"))

        val notification = posted().single()
        // With no gcm.n.title in the message, the app name becomes the title.
        assertEquals(service.getString(R.string.app_name), shadowOf(notification).contentTitle)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals(null, tap.extras?.getString("new_intent_type"))
    }

    @Test
    fun aNewTokenIsRegisteredForTheSignedInUser() {
        // A random address gives each run a new account, so sign-up cannot clash with one made
        // earlier.
        val email = "push-${UUID.randomUUID()}@example.com"
        Observable.create(SignUp(email, "Secret-pass1", true, true, "KR")).blockingFirst()
        Observable.create(SignIn(email, "Secret-pass1")).blockingFirst()

        FirebaseTokenRegistrar(service.firebaseTokenManager).invoke("fcm-token-1")

        val prefs = (RuntimeEnvironment.getApplication() as StaypiaApp).preferences
        // The token is stored later, not during invoke. The loop sleeps 50 ms and idles the main
        // looper until the preference appears or 5 s pass; a timeout then shows up as a mismatch
        // in the assert below.
        val end = System.currentTimeMillis() + 5000
        while (prefs.getString("custom:firebase_token", null) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Stored once user/set has accepted it
        assertEquals("fcm-token-1", prefs.getString("custom:firebase_token", null))
    }
}
