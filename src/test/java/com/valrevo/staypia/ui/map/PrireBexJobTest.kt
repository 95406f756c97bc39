package com.valrevo.staypia.ui.map

import com.valrevo.staypia.ui.JobSession
import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.prirebex.HotelListAdapter
import com.valrevo.staypia.ui.account.signin.SignInActivity
import org.robolectric.shadows.ShadowDialog
import app.prirebex.SearchParams
import com.valrevo.staypia.R
import com.valrevo.staypia.StaypiaApp
import com.valrevo.staypia.ui.tapOnScreen
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity
import com.amplifyframework.core.Amplify
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class PrireBexJobTest {

    /** Opens the map with the input that the results screen hands over from its "map" sub-menu. */
    private fun startMap(checkIn: LocalDate): PrireBexActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PrireBexActivity.start(host, SearchParams.DetailedSearchParams("country:KR", "Korea", checkIn, checkIn.plusDays(1), "2",
            null, null, null, null, null))
        return Robolectric.buildActivity(PrireBexActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun theMapListsTheHotelsOfThePlaceAndACardOpensTheHotelPage() {
        val checkIn = LocalDate.now().plusDays(15)
        // a hotel on the (signed-out) wish list; an earlier class may have left a user signed in
        Amplify.Auth.signOut({}, {})
        StaypiaApp.instance.wishListCache.setWishHotelCodes(listOf("1002"))
        val activity = startMap(checkIn)

        assertEquals(5, JobSession.waitForValue { activity.viewModel.visibleHotelCount.value?.takeIf { it > 0 } })
        val hotels = JobSession.waitForValue { activity.viewModel.hotelsInList.value }
        assertEquals(5, hotels.size)
        // the cards carry the wish flags of the wish list
        assertEquals(listOf("1002"), hotels.filter { it.isWishHotel }.map { it.id })
        // the header line counts the hotels of the area
        assertEquals("5 hotels", activity.binding.countText.text.toString())
        assertEquals("Korea", activity.binding.addressText.text.toString())
        // the header shows the stay in the month-day form and the guests of the rooms
        val day = java.time.format.DateTimeFormatter.ofPattern("MMM dd", java.util.Locale.US)
        assertEquals("${checkIn.format(day)} - ${checkIn.plusDays(1).format(day)}", activity.binding.priceText.text.toString())
        assertEquals("2 people / 1 room", activity.binding.distanceText.text.toString())
        val card = JobSession.waitForValue { activity.binding.recyclerView.findViewHolderForAdapterPosition(0) } as HotelListAdapter.HotelViewHolder
        // signed out, the card's heart asks to sign in first; "Sign in" opens the sign-in screen
        card.binding.thumbnailView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(SignInActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        card.itemView.performClick()

        val page = JobSession.waitForValue { shadowOf(activity).nextStartedActivity }
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        val url = page.getStringExtra("url")!!
        assertTrue(url, url.startsWith(hotels[0].profileUrl))
        assertTrue(url, url.contains("hotels=" + hotels[0].id + "&checkin=$checkIn&checkout=${checkIn.plusDays(1)}&rooms=2"))
    }

    @Test
    fun signedInACardHeartSavesTheHotelAndASecondTapRemovesIt() {
        val email = "t-map-wish@example.com"
        val server = JobSession.startBackend(email)
        JobSession.signIn(email)
        val activity = startMap(LocalDate.now().plusDays(15))
        val card = { activity.binding.recyclerView.findViewHolderForAdapterPosition(0) as HotelListAdapter.HotelViewHolder }
        val hotel = JobSession.waitForValue { (activity.binding.recyclerView.findViewHolderForAdapterPosition(0) as? HotelListAdapter.HotelViewHolder)?.binding?.hotel }
        val token = StaypiaApp.instance.preferences.getString("prefs_key_id_token", null)!!
        val request = okhttp3.Request.Builder().url("http://127.0.0.1:${server.port()}/v1/wish_list/hotel").header("token", token).build()
        val saved = { okhttp3.OkHttpClient().newCall(request).execute().body!!.string().contains("\"" + hotel.id + "\"") }
        // a first tap saves the hotel (on the backend) and fills its heart; a second removes it and empties the heart
        for ((wished, heartRes) in listOf(true to R.drawable.common_ic_heartline_24_on, false to R.drawable.common_ic_heartline_24_off)) {
            card().binding.thumbnailView.tapOnScreen()
            assertTrue(JobSession.waitFor { saved() == wished })
            assertTrue(JobSession.waitFor { shadowOf(card().binding.thumbnailView.drawable).createdFromResId == heartRes })
            // the next tap comes after the heart's change animation and the taps' 300 ms throttle
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); Thread.sleep(500)
        }
        Amplify.Auth.signOut({}, {})
    }
}
