package com.valrevo.staypia.ui.map

import android.app.Activity
import android.os.Looper
import api.ApiClientFactory
import app.prirebex.SearchParams
import backend.BackendServer
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URI
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class PrireBexJobTest {
    companion object {
        lateinit var server: BackendServer

        @JvmStatic @BeforeClass fun startServer() {
            // the app reads its base URL once per test JVM: a later class serves on the port already read
            server = BackendServer.start(if (ApiClientFactory.baseUrl.isInitialized()) maxOf(URI(ApiClientFactory.baseUrl.value).port, 0) else 0)
            System.setProperty("staypia.api.baseUrl", "http://127.0.0.1:${server.port()}/v1/")
            System.setProperty("staypia.finder.baseUrl", "http://127.0.0.1:${server.port()}/finder/")
        }

        @JvmStatic @AfterClass fun stopServer() = server.stop()

        fun <T> waitFor(value: () -> T?): T {
            repeat(100) {
                value()?.let { return it }
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            return value()!!
        }
    }

    @Test
    fun theMapListsTheHotelsOfThePlaceAndACardOpensTheHotelPage() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val checkIn = LocalDate.now().plusDays(15)
        // the input the results screen hands over from its "map" sub-menu
        PrireBexActivity.start(host, SearchParams.DetailedSearchParams("country:KR", "Korea", checkIn, checkIn.plusDays(1), "2",
            null, null, null, null, null))
        val activity = Robolectric.buildActivity(PrireBexActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        assertEquals(5, waitFor { activity.viewModel.visibleHotelCount.value?.takeIf { it > 0 } })
        val hotels = waitFor { activity.viewModel.hotelsInList.value }
        assertEquals(5, hotels.size)
        assertEquals("Korea", activity.binding.addressText.text.toString())
        waitFor { activity.binding.recyclerView.findViewHolderForAdapterPosition(0) }.itemView.performClick()

        val page = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        val url = page.getStringExtra("url")!!
        assertTrue(url, url.startsWith(hotels[0].profileUrl))
        assertTrue(url, url.contains("hotels=" + hotels[0].id + "&checkin=$checkIn&checkout=${checkIn.plusDays(1)}&rooms=2"))
    }
}
