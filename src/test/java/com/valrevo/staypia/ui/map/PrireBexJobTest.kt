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
import com.valrevo.staypia.StaypiaApp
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

    @Test
    fun theMapListsTheHotelsOfThePlaceAndACardOpensTheHotelPage() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val checkIn = LocalDate.now().plusDays(15)
        // a hotel on the (signed-out) wish list; an earlier class may have left a user signed in
        Amplify.Auth.signOut({}, {})
        StaypiaApp.instance.wishListCache.setWishHotelCodes(listOf("1002"))
        // the input the results screen hands over from its "map" sub-menu
        PrireBexActivity.start(host, SearchParams.DetailedSearchParams("country:KR", "Korea", checkIn, checkIn.plusDays(1), "2",
            null, null, null, null, null))
        val activity = Robolectric.buildActivity(PrireBexActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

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
}
