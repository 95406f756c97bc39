package com.valrevo.staypia.ui.search_result

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.valrevo.staypia.ui.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
