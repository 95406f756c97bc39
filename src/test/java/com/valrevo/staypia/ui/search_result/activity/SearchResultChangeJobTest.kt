/*
 * Drives the results screen's header controls under Robolectric and checks that each sub-screen it
 * opens feeds a changed search back into the results' view model. Most tests start the results
 * with SearchResultJobTest.startResults and tap a header view. roundTrip then builds the screen
 * the tap started, lets the test act on it, waits for it to finish and passes its result intent
 * back to the results before the view model is read. The history test instead drives the place
 * screen on its own: it seeds one history row and answers a confirmation dialog.
 */
package com.valrevo.staypia.ui.search_result.activity

import android.app.Activity
import android.content.Intent
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.KeywordSearchBindingBase2
import com.valrevo.staypia.ui.layOut
import com.valrevo.staypia.ui.tapOnScreen
import com.valrevo.staypia.ui.search.keyword_search.data.SearchData
import data.entity.SearchHistoryEntity
import io.reactivex.rxjava3.schedulers.Schedulers
import searchadapter.KeywordSearchAdapter
import org.robolectric.shadows.ShadowDialog
import app.ui.search.SearchFromType
import com.valrevo.staypia.ui.search_result.SearchResultActivity
import com.valrevo.staypia.ui.search_result.SearchResultJobTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The results header opens a screen whose result changes the search. */
@RunWith(RobolectricTestRunner::class)
class SearchResultChangeJobTest {

    /**
     * Polls up to 100 times, draining the main looper before each check and sleeping 50 ms after
     * each miss, so background-scheduler work can land. After about 5 seconds it returns without
     * failing, so callers assert the condition themselves afterwards.
     */
    private fun idle(until: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(50)
        }
    }

    /** Runs the screen the results started and hands its result back to the results. */
    private fun <T : Activity> roundTrip(results: SearchResultActivity, type: Class<T>, act: (T) -> Unit) {
        // The tap must have started an activity for result. The recorded intent is used twice: to
        // build the sub-screen and as the request handed to receiveResult.
        val started = shadowOf(results).nextStartedActivityForResult
        assertEquals(type.name, started.intent.component!!.className)
        val screen = Robolectric.buildActivity(type, started.intent).setup().get()
        act(screen)
        // The sub-screen's own code has to call finish for this wait to end, and only then is its
        // result code read.
        idle { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Delivers the sub-screen's result intent to the results' result handling. The idle after
        // it runs the posted updates before the test reads the view model.
        shadowOf(results).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun changingThePlaceSearchesTheChosenPlace() {
        val results = SearchResultJobTest.startResults()
        results.binding.countText.tapOnScreen()
        roundTrip(results, SearchResultKeywordSearchActivity::class.java) { screen ->
            assertEquals(SearchFromType.SEARCH_RESULT, screen.intent.getSerializableExtra("search_from_type_key"))
            // Pushing onto the query subject skips typing into the search field.
            screen.viewModel.queryInput.onNext("Tokyo")
            // the backend's suggestions are listed under the "find hotel" row
            idle { screen.binding.resultList.adapter!!.itemCount > 1 }
            // Exactly two rows: the "find hotel" row plus one backend suggestion for "Tokyo".
            assertEquals(2, screen.binding.resultList.adapter!!.itemCount)
            // This emission finishes the screen with the queried place; the placeNameState
            // assertion after the round trip depends on it.
            screen.viewModel.retryTrigger.onNext(Unit)
        }
        assertEquals("Tokyo", results.viewModel.placeNameState.value)
    }

    @Test
    fun theChangePlaceScreenClearsTheSearchHistoryAfterAsking() {
        val results = SearchResultJobTest.startResults()
        results.binding.countText.tapOnScreen()
        val screen = Robolectric.buildActivity(SearchResultKeywordSearchActivity::class.java,
            shadowOf(results).nextStartedActivityForResult.intent).setup().get()
        // The repository's DAO is used to seed history directly rather than through a search.
        val history = screen.viewModel.repository
        val checkIn = LocalDate.now().plusDays(3)
        // Blocks on the io scheduler so the row is stored before the list is awaited.
        history.searchHistoryDao.saveProfile(SearchHistoryEntity("1", "Tokyo", "city:201", "city", null, checkIn, checkIn.plusDays(1), "2", null))
            .subscribeOn(Schedulers.io()).blockingAwait()
        val list = screen.binding.resultList
        // layOut below gives the recent-searches rows view holders, so position 1 can be clicked.
        idle { (list.adapter as KeywordSearchAdapter).currentList.any { it is SearchData.RecentSearches } }
        list.layOut()
        // "clear all" under the recent searches asks first; OK empties the history
        DataBindingUtil.getBinding<KeywordSearchBindingBase2>(list.findViewHolderForAdapterPosition(1)!!.itemView)!!.emptyText.performClick()
        // Lets the confirmation dialog show before ShadowDialog fetches it.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The delete runs asynchronously after OK, so the history is polled until it is empty.
        idle { history.getSearchHistory().blockingFirst().isEmpty() }
        assertTrue(history.getSearchHistory().blockingFirst().isEmpty())
    }

    @Test
    fun changingTheDatesSearchesTheNewStay() {
        val results = SearchResultJobTest.startResults()
        // a finger on the dates inside the dates card
        results.binding.titleText.tapOnScreen()
        val checkIn = LocalDate.now().plusDays(20)
        roundTrip(results, SearchResultTravelDateActivity::class.java) { screen ->
            screen.viewModel.setDateRange(checkIn, checkIn.plusDays(3))
            screen.binding.applyButton.performClick()
        }
        assertEquals(checkIn, results.viewModel.checkInDate.value)
        assertEquals(checkIn.plusDays(3), results.viewModel.checkOutDate.value)
    }

    @Test
    fun changingRoomsAndGuestsSearchesTheNewRooms() {
        val results = SearchResultJobTest.startResults()
        // a finger on the rooms inside the rooms card
        results.binding.hintText.tapOnScreen()
        roundTrip(results, SearchResultRoomAndGuestActivity::class.java) { screen ->
            assertEquals("2", screen.intent.getStringExtra("rooms"))
            (screen.binding.recyclerView.adapter as app.guests.RoomsAndGuestsAdapter).rooms.add(app.guests.RoomsAndGuestsAdapter.Guests(3))
            // After the tap, the screen sends back the two rooms: the existing room of 2 guests
            // and the added room of 3.
            screen.binding.button.tapOnScreen()
        }
        // The rooms config joins the guests of each room with a bar. For example, "2" plus a room
        // of 3 gives "2|3".
        assertEquals("2|3", results.viewModel.roomsConfig)
    }
}
