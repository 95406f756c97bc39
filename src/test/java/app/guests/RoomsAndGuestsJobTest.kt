/*
 * Walks SearchActivity from its start, through the travel-date step and the rooms-and-guests step,
 * and checks the extras of the SearchResultActivity intent it launches. The start intent comes
 * from SearchActivity.start on a bare activity. The place is pushed into the view model's
 * searchParams subject, and the date step's apply button moves the flow on. In the rooms list,
 * row(position) idles the looper in 20 ms steps through JobSession.waitForValue until that view
 * holder exists, because rows appear only after posted layout work.
 */
package app.guests

import android.os.Looper
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.picker.ListPickerBottomSheet
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.isOnScreen
import com.valrevo.staypia.ui.JobSession
import com.valrevo.staypia.ui.tapOnScreen
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import java.time.Duration
import org.junit.Assert.assertTrue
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
        // The Triple holds display name, place code and place type; the name and the code come
        // back as the place_name and place_code extras.
        activity.viewModel.searchParams.onNext(Triple("Seoul", "city:101", "CITY"))
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentByTag("TravelDateFragment") as TravelDateFragment).binding.applyButton.performClick()
        // The calendar is never touched, so the default dates checked at the end hold: fifteen and
        // sixteen days from today.
        shadowOf(Looper.getMainLooper()).idle()

        val rooms = activity.supportFragmentManager.findFragmentByTag("RoomsAndGuestsFragment") as RoomsAndGuestsFragment
        val list = rooms.binding.recyclerView
        fun row(position: Int): RecyclerView.ViewHolder =
            JobSession.waitForValue { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); list.findViewHolderForAdapterPosition(position) }
        // a second room (the footer's button), one adult fewer, and a child whose age the picker sets to 5
        row(1).itemView.findViewById<View>(R.id.btn_add_room).tapOnScreen()
        // After the footer's tap, position 1 is expected to be the new room's guest row.
        val second = row(1) as RoomsAndGuestsAdapter.GuestsViewHolder
        // with several rooms each room's "+" to add a room shows, with its words on it
        assertTrue(second.binding.icon5.isOnScreen())
        assertTrue((second.binding.icon5.parent as ViewGroup).children.any { it is TextView && it.text == activity.getString(R.string.rooms_and_guests_add_room) && it.width > 0 })
        // icon1 takes one adult from this room, and icon4 then adds a child, which opens the age
        // picker.
        second.binding.icon1.tapOnScreen()
        (row(1) as RoomsAndGuestsAdapter.GuestsViewHolder).binding.icon4.tapOnScreen()
        shadowOf(Looper.getMainLooper()).idle()
        // Calls the picker's selection callback directly with 5 instead of tapping a row in its
        // list.
        rooms.childFragmentManager.fragments.filterIsInstance<ListPickerBottomSheet>().single().onItemSelected!!(5)
        // the room now counts one child
        assertEquals("1", (row(1) as RoomsAndGuestsAdapter.GuestsViewHolder).binding.label4.text.toString())
        // a third room takes the footer's place: three rooms, no "Add room"
        row(2).itemView.findViewById<View>(R.id.btn_add_room).tapOnScreen()
        // Position 2 now holds a guest row instead of the footer.
        assertEquals(true, row(2) is RoomsAndGuestsAdapter.GuestsViewHolder)
        // Three rows means three rooms and no footer.
        assertEquals(3, list.adapter!!.itemCount)
        rooms.binding.button.tapOnScreen()
        shadowOf(Looper.getMainLooper()).idle()

        val result = shadowOf(activity).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, result.component!!.className)
        assertEquals("Seoul", result.getStringExtra("place_name"))
        assertEquals("city:101", result.getStringExtra("place_code"))
        assertEquals(LocalDate.now().plusDays(15), result.getSerializableExtra("check_in"))
        assertEquals(LocalDate.now().plusDays(16), result.getSerializableExtra("check_out"))
        // Rooms are joined by |, each written as its adult count followed by :age for each child.
        // Read against the steps above, that gives 2 adults, then 1 adult with a child of 5, then
        // 2 adults.
        assertEquals("2|1:5|2", result.getStringExtra("rooms"))
        // The expected 6 equals the five adults plus one child across the three rooms.
        assertEquals(6, result.getIntExtra("rooms_count", 0))
        // from_activity carries the class of the activity that launched the results.
        assertEquals(SearchActivity::class.java, result.getSerializableExtra("from_activity"))
    }
}
