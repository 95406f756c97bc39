package com.valrevo.staypia.ui.search_result

import android.os.Looper
import android.view.View
import com.valrevo.staypia.ui.JobSession
import com.valrevo.staypia.ui.layOut
import com.valrevo.staypia.ui.tapOnScreen
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity
import org.robolectric.RuntimeEnvironment
import com.valrevo.staypia.ui.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class SearchResultJobTest {

    companion object {
        /** Starts the results the way the search flow does and waits for the backend's hotels. */
        fun startResults(): SearchResultActivity {
            val checkIn = LocalDate.now().plusDays(15)
            val intent = SearchResultActivity.createIntent(RuntimeEnvironment.getApplication(), "Seoul", "city:101",
                checkIn, checkIn.plusDays(1), "2", 2).putExtra("from_activity", SearchActivity::class.java)
            val activity = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().get()
            for (i in 0 until 100) {
                if (!activity.viewModel.hotelList.value.isNullOrEmpty()) break
                Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
            }
            return activity
        }
    }

    @Test
    fun theResultListShowsTheHotelsOfThePlaceFromTheBackend() {
        val activity = startResults()
        val hotels = activity.viewModel.hotelList.value!!
        assertTrue(hotels.isNotEmpty())
        // header + hotel cards + footer
        assertTrue(activity.binding.resultList.adapter!!.itemCount >= hotels.size + 2)

        // The first card shows in the window under the header; a finger on its first image reaches the card's tap
        // target, which opens the hotel's page.
        // the list lies inside its pull-to-refresh container
        org.junit.Assert.assertSame(activity.binding.refreshLayout, activity.binding.resultList.parent)
        val card = JobSession.waitForValue { activity.binding.resultList.findViewHolderForAdapterPosition(1) } as searchresult.SearchResultViewHolder
        card.binding.firstIcon.tapOnScreen()
        val page = JobSession.waitForValue { shadowOf(activity).nextStartedActivity }
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("url")!!.contains("hotels=" + hotels[0].id))
        // the stay's dates are in the page's address once
        assertEquals(1, Regex("checkin=").findAll(page.getStringExtra("url")!!).count())

        // A card shows its hotel's first review quote, then turns to the next one.
        activity.binding.resultList.layOut()
        val quoted = (1..hotels.size).mapNotNull { activity.binding.resultList.findViewHolderForAdapterPosition(it) as? searchresult.SearchResultViewHolder }
            .first { it.binding.mFilter!!.reviewQuotes.size > 1 }
        val second = String.format(activity.getString(com.valrevo.staypia.R.string.search_result_s_quotes), quoted.binding.mFilter!!.reviewQuotes[1])
        assertTrue(JobSession.waitFor { quoted.binding.label4.text.toString() == second })

        // The place line is the hotel's district, its city and the country's name (not its code).
        assertEquals("Yeouido, Seoul, South Korea", (1..hotels.size).mapNotNull { (activity.binding.resultList.findViewHolderForAdapterPosition(it) as? searchresult.SearchResultViewHolder)?.binding }
            .first { it.mFilter!!.id == "1001" }.label1.text.toString())
        // The rating sits in its shown badge; the "% OFF" text sits in the discount badge, hidden without a discount.
        assertTrue(card.binding.label5.isShown)
        assertEquals(false, card.binding.label8.isShown)
        // A partner's price row (the second rate) shows its price, not the member-price row of a Staypia rate.
        val partnerRow = card.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(partnerRow.findViewById<View>(com.valrevo.staypia.R.id.tv_price).isShown)
        assertEquals(false, partnerRow.findViewById<View>(com.valrevo.staypia.R.id.iv_sign_in_logo).isShown)
        // The search is priced in every currency the app offers (its currency header follows the saved choice).
        val store = activity.viewModel.lookedAtStore
        assertTrue(app.model.CurrencyCode.values().all { c -> store.preferences.edit().putString(app.locale.CurrencyPrefs.currencyPrefKey, c.code).commit() &&
            store.searchHotels("city:101", LocalDate.now().plusDays(15), LocalDate.now().plusDays(16), "2", 0, null, null, "discountRate", null).blockingGet().hotels.isNotEmpty() })
    }

    @Test
    fun signedInAHeartTapSavesTheHotelToTheWishList() {
        val email = "t7-results-wish@example.com"
        val server = JobSession.startBackend(email)
        JobSession.signIn(email)
        val activity = startResults()
        val heart = { (activity.binding.resultList.findViewHolderForAdapterPosition(1) as searchresult.SearchResultViewHolder).binding.fifthIcon }
        val hotel = JobSession.waitForValue { (activity.binding.resultList.findViewHolderForAdapterPosition(1) as? searchresult.SearchResultViewHolder)?.binding?.mFilter }
        val token = com.valrevo.staypia.StaypiaApp.instance.preferences.getString("prefs_key_id_token", null)!!
        val request = okhttp3.Request.Builder().url("http://127.0.0.1:${server.port()}/v1/wish_list/hotel").header("token", token).build()
        val saved = { okhttp3.OkHttpClient().newCall(request).execute().body!!.string().contains("\"" + hotel.id + "\"") }
        // a first tap saves the hotel (on the backend) and fills its heart; a second removes it and empties the heart
        for ((message, heartRes) in listOf(com.valrevo.staypia.R.string.wish_list_add_to_saved_list to com.valrevo.staypia.R.drawable.common_ic_heartline_24_on,
                com.valrevo.staypia.R.string.wish_list_remove_from_saved_list to com.valrevo.staypia.R.drawable.common_ic_heartline_24_off)) {
            heart().tapOnScreen()
            assertTrue(JobSession.waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(message) })
            assertTrue(JobSession.waitFor { saved() == (message == com.valrevo.staypia.R.string.wish_list_add_to_saved_list) })
            assertTrue(JobSession.waitFor { shadowOf(heart().drawable).createdFromResId == heartRes })
            // the next tap comes after the heart's change animation and the taps' 300 ms throttle
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); Thread.sleep(500)
        }
        com.amplifyframework.core.Amplify.Auth.signOut({}, {})
    }

    @Test
    fun backFromResultsReachedFromTheSearchReturnsToTheSearch() {
        val activity = startResults()
        activity.onBackPressed()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun thePeopleLookedAtCountIsKeptPerPlaceForADay() {
        val first = startResults().viewModel
        assertTrue(first.lookedAtCount in 100..199)
        val prefs = first.lookedAtStore.preferences
        prefs.edit().putString("prefs_key_looked_at_properties", "{\"city:101\":5}").commit()
        assertEquals(5, startResults().viewModel.lookedAtCount)
        // a day later the counts are drawn anew
        prefs.edit().putLong("prefs_key_looked_at_properties_update_time_ms", System.currentTimeMillis() - 86_400_000).commit()
        assertTrue(startResults().viewModel.lookedAtCount in 100..199)
    }
}
