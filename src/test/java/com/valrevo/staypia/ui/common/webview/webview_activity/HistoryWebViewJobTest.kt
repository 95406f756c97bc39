/*
 * Checks the in-app browser from both of its entry points. An outside link on a WebViewActivity
 * page is taken over and opens HistoryWebViewActivity, which loads the link with no back or
 * forward history and finishes from its close menu. A page opened for a result from the hotel page
 * can start sign-in. After updateRoomData and closeWebview are called through its JavaScript
 * interface named android, it finishes with RESULT_OK and an update_room_data flag.
 */
package com.valrevo.staypia.ui.common.webview.webview_activity

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import app.webbridge.JsBridgeHandler
import com.valrevo.staypia.ui.account.signin.SignInActivity
import com.valrevo.staypia.R
import links.WebUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryWebViewJobTest {

    /**
     * A minimal WebResourceRequest for a user-tapped main-frame GET, so shouldOverrideUrlLoading
     * sees an ordinary link click.
     */
    private fun request(link: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(link)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun anOutsideLinkOfAPageOpensTheInAppBrowserWhichLoadsItAndCloses() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebViewActivity.start(host, WebUrl.ABOUT_SERVICE.getUrl())
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val webView = page.binding.wvWebviewContents
        val link = "https://www.instagram.com/hotelbooking"
        // an own page stays in the page; an outside link goes to the in-app browser
        assertFalse(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(WebUrl.FAQ.getUrl())))
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(link)))

        val intent = shadowOf(page).nextStartedActivity
        assertEquals(HistoryWebViewActivity::class.java.name, intent.component!!.className)
        // Built from the intent that the override started, so the browser gets the link the page
        // chose.
        val browser = Robolectric.buildActivity(HistoryWebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(link, shadowOf(browser.binding.wvWebviewContents).lastLoadedUrl)
        // A freshly loaded first page has nothing to go back or forward to, so both arrows are
        // off.
        assertFalse(browser.binding.backButton.isEnabled)
        assertFalse(browser.binding.forwardButton.isEnabled)

        // clickMenuItem passes the close item's id to the activity's option handling.
        shadowOf(browser).clickMenuItem(R.id.menu_close)
        assertTrue(browser.isFinishing)
    }

    @Test
    fun aPageOpenedFromTheHotelPageHandsItsRoomUpdateBackWhenItCloses() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebViewActivity.start(host, "https://www.hotelbooking.example/hotel/1001")
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val pageBridge = shadowOf(page.binding.wvWebviewContents).getJavascriptInterface("android") as JsBridgeHandler
        pageBridge.openNavigationWebview("""{"url":"https://www.hotelbooking.example/reserve?hotel=1001"}""")

        // openNavigationWebview starts the browser for a result, so its intent is read through
        // nextStartedActivityForResult.
        val intent = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(HistoryWebViewActivity::class.java.name, intent.component!!.className)
        val browser = Robolectric.buildActivity(HistoryWebViewActivity::class.java, intent).setup().get()
        val bridge = shadowOf(browser.binding.wvWebviewContents).getJavascriptInterface("android") as JsBridgeHandler
        // the page's sign-in request opens sign-in, which comes back to this page to reload it
        bridge.openSignInView("{}")
        val signIn = shadowOf(browser).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, signIn.component!!.className)
        assertEquals(HistoryWebViewActivity::class.java, signIn.getSerializableExtra("from_activity"))
        assertEquals("new_intent_type_sign_in", signIn.getStringExtra("new_intent_type"))
        // updateRoomData runs before closeWebview, and the result read after finishing must carry
        // update_room_data as true.
        bridge.updateRoomData("{}")
        bridge.closeWebview("{}")

        assertTrue(browser.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(browser).resultCode)
        // getBooleanExtra falls back to false, so a missing extra fails the check.
        assertTrue(shadowOf(browser).resultIntent.getBooleanExtra("update_room_data", false))
    }
}
