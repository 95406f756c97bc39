/*
 * Follows a hotel from the map screen into its web page and through the page's JavaScript bridge.
 * It starts PrireBexActivity with detailed search params and clicks the first result row once it
 * exists. It builds WebViewActivity from the started intent, then checks the loaded url, the web
 * view's height, the wish menu item, the picker intents the bridge starts, and that closing
 * finishes the page.
 */
package com.valrevo.staypia.ui.common.webview.webview_activity

import com.valrevo.staypia.ui.JobSession
import android.app.Activity
import android.os.Looper
import app.prirebex.SearchParams
import app.webbridge.JsBridgeHandler
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.map.PrireBexActivity
import com.valrevo.staypia.ui.search_result.activity.SearchResultRoomAndGuestActivity
import com.valrevo.staypia.ui.search_result.activity.SearchResultTravelDateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class WebViewJobTest {

    @Test
    fun aHotelCardOpensTheHotelPageWhoseBridgeOpensTheDateAndRoomPickers() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Check-in is 15 days after today with a two-night stay. The same dates go into the
        // bridge's calendar call below.
        val checkIn = LocalDate.now().plusDays(15)
        PrireBexActivity.start(host, SearchParams.DetailedSearchParams("country:KR", "Korea", checkIn, checkIn.plusDays(2), "2",
            null, null, null, null, null))
        val map = Robolectric.buildActivity(PrireBexActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The row is clicked only once waitForValue yields a view holder for position 0. The
        // intent the click starts is awaited the same way on the next line.
        JobSession.waitForValue { map.binding.recyclerView.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val intent = JobSession.waitForValue { shadowOf(map).nextStartedActivity }

        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = shadowOf(page.binding.wvWebviewContents)
        assertEquals(intent.getStringExtra("url"), webView.lastLoadedUrl)
        // the page fills the screen below the bar
        assertEquals(page.binding.root.height - page.binding.pbLoading.bottom, page.binding.wvWebviewContents.measuredHeight)
        // a hotel page carries the heart and share menu
        assertNotNull(page.optionsMenu!!.findItem(R.id.menu_wish_hotel))

        val bridge = webView.getJavascriptInterface("android") as JsBridgeHandler
        // Both dates are written with LocalDate's toString, and the picker's check_in extra must
        // come back as the same LocalDate.
        bridge.openCalendarView("""{"checkin":"$checkIn","checkout":"${checkIn.plusDays(2)}"}""")
        val calendar = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(SearchResultTravelDateActivity::class.java.name, calendar.component!!.className)
        assertEquals(checkIn, calendar.getSerializableExtra("check_in"))

        // The rooms string goes through unchanged into the room picker's rooms extra.
        bridge.openRoomSelectView("""{"rooms":"2:5|1"}""")
        val rooms = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(SearchResultRoomAndGuestActivity::class.java.name, rooms.component!!.className)
        assertEquals("2:5|1", rooms.getStringExtra("rooms"))

        // An empty JSON object is enough for closeWebview to finish the page.
        bridge.closeWebview("{}")
        assertTrue(page.isFinishing)
    }
}
