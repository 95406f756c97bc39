/*
 * Opens the city profile page and checks that it loads the given URL with its toolbar at the top.
 * It then calls the page's JavaScript interface named android twice: moveToResultPage must start
 * SearchResultActivity with the place's name and code, and dispatchAIGarsatorToApp must start
 * FenmeFenActivity with a BucketList finder type built from the JSON.
 */
package com.valrevo.staypia.ui.common.webview.bucket_list_profile

import android.app.Activity
import android.os.Looper
import com.valrevo.staypia.ui.finder.FenmeFenActivity
import com.valrevo.staypia.ui.search_result.SearchResultActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.webview.bucketlist.JsBridge

@RunWith(RobolectricTestRunner::class)
class CityProfileJobTest {

    @Test
    fun theCityPageLoadsAndItsScriptOpensResultsAndTheFinder() {
        val url = "https://www.hotelbooking.example/city/seoul"
        // started from a screen, as its starters do
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebBucketListProfileActivity.start(host, url)
        val activity = Robolectric.buildActivity(WebBucketListProfileActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = shadowOf(activity.binding.webView)
        assertEquals(url, webView.lastLoadedUrl)
        // the toolbar sits on top, not under a page cut to 240dp
        activity.window.decorView.apply { measure(1080 or android.view.View.MeasureSpec.EXACTLY, 1920 or android.view.View.MeasureSpec.EXACTLY); layout(0, 0, 1080, 1920) }
        assertEquals(0, activity.binding.toolbar.top)

        val bridge = webView.getJavascriptInterface("android") as JsBridge
        // displayName becomes place_name, and place becomes place_code.
        bridge.moveToResultPage("""{"displayName":"Seoul","place":"city:101"}""")
        val results = shadowOf(activity).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, results.component!!.className)
        assertEquals("Seoul", results.getStringExtra("place_name"))
        assertEquals("city:101", results.getStringExtra("place_code"))

        bridge.dispatchAIGarsatorToApp("""{"type":2,"cityId":"101","nick_name":"Seoul lover","city_name":"Seoul"}""")
        val finder = shadowOf(activity).nextStartedActivity
        assertEquals(FenmeFenActivity::class.java.name, finder.component!!.className)
        // cityId, nick_name and city_name fill the last three values and the first is null;
        // assertEquals compares them with the unparcelled value's equals.
        assertEquals(FenmeFenActivity.FinderType.BucketList(null, "101", "Seoul lover", "Seoul"),
            finder.getParcelableExtra<FenmeFenActivity.FinderType>("new_intent_finder_type"))
    }
}
