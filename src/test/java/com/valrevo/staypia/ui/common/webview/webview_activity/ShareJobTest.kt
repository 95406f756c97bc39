/*
 * Checks two routes to the share sheet and one refusal. Both the page's share menu item and the
 * page's JavaScript share call must end in a chooser that wraps an ACTION_SEND intent with the url
 * as its text. With no app able to share, nothing is started. openPage goes through
 * WebViewActivity.start, installShareApp registers a plain-text share target in Robolectric's
 * package manager, and sharedText unwraps and checks the chooser.
 */
package com.valrevo.staypia.ui.common.webview.webview_activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import app.webbridge.JsBridgeHandler
import com.valrevo.staypia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareJobTest {

    private val app = RuntimeEnvironment.getApplication()
    private val url = "https://www.hotelbooking.example/hotel/h1"

    private fun openPage(): WebViewActivity {
        // A plain Activity hosts the start call, so the intent it starts can be read off its
        // shadow and fed to the built page.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebViewActivity.start(host, url)
        return Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    /**
     * Registers one component with a default-category ACTION_SEND filter for text/plain. The
     * second test leaves it out and sees the share menu start nothing.
     */
    private fun installShareApp() {
        val chat = ComponentName("com.example.chat", "com.example.chat.ShareActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(chat)
        shadowOf(app.packageManager).addIntentFilterForActivity(chat,
            IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain") })
    }

    /**
     * Fails unless the intent is a chooser holding an ACTION_SEND intent in EXTRA_INTENT, then
     * returns that intent's EXTRA_TEXT, or null when it has none.
     */
    private fun sharedText(chooser: Intent): String? {
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        return send.getStringExtra(Intent.EXTRA_TEXT)
    }

    @Test
    fun theShareMenuAndThePagesShareCallHandTheUrlToTheShareSheet() {
        installShareApp()
        val page = openPage()

        shadowOf(page).clickMenuItem(R.id.menu_share)
        assertEquals(url, sharedText(shadowOf(page).nextStartedActivity))

        // The page's bridge is registered under the name "android". The test calls it directly
        // with the JSON the page would send, and the shared url comes from that JSON rather than
        // from the page url.
        val bridge = shadowOf(page.binding.wvWebviewContents).getJavascriptInterface("android") as JsBridgeHandler
        bridge.dispatchSharedToApp("""{"url":"https://www.hotelbooking.example/city/seoul"}""")
        assertEquals("https://www.hotelbooking.example/city/seoul", sharedText(shadowOf(page).nextStartedActivity))
    }

    @Test
    fun withNoAppToShareWithNothingIsStarted() {
        // installShareApp is not called here, so the package manager holds no share target.
        val page = openPage()
        shadowOf(page).clickMenuItem(R.id.menu_share)
        assertNull(shadowOf(page).nextStartedActivity)
    }
}
