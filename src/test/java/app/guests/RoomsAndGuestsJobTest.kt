package app.guests

import android.os.Looper
import android.app.Activity
import com.valrevo.staypia.ui.search_result.SearchResultJobTest
import com.valrevo.staypia.ui.search.SearchActivity
import com.valrevo.staypia.ui.search_result.SearchResultActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.traveldate.TravelDateFragment
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class RoomsAndGuestsJobTest {

    @Test
    fun theRoomsStepStartsTheSearchResultWithPlaceDatesAndRooms() {
        // as the home search box starts it
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        SearchActivity.start(home)
        val intent = shadowOf(home).nextStartedActivity
        val activity = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        activity.viewModel.searchParams.onNext(Triple("Seoul", "city:101", "CITY"))
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentByTag("TravelDateFragment") as TravelDateFragment).binding.applyButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val rooms = activity.supportFragmentManager.findFragmentByTag("RoomsAndGuestsFragment") as RoomsAndGuestsFragment
        val adapter = rooms.binding.recyclerView.adapter as RoomsAndGuestsAdapter
        // a second room: one adult with a child of 5
        adapter.rooms.add(RoomsAndGuestsAdapter.Guests(1, listOf(5)))
        rooms.binding.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val result = shadowOf(activity).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, result.component!!.className)
        assertEquals("Seoul", result.getStringExtra("place_name"))
        assertEquals("city:101", result.getStringExtra("place_code"))
        assertEquals(LocalDate.now().plusDays(15), result.getSerializableExtra("check_in"))
        assertEquals(LocalDate.now().plusDays(16), result.getSerializableExtra("check_out"))
        assertEquals("2|1:5", result.getStringExtra("rooms"))
        assertEquals(4, result.getIntExtra("rooms_count", 0))
        assertEquals(SearchActivity::class.java, result.getSerializableExtra("from_activity"))
    }
}
