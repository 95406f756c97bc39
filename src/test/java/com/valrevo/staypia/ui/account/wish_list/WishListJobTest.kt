/*
 * Checks the wish list against a backend that the class starts once for EMAIL and stops after its
 * tests. Wishes are added through the app's own wishHotelService, then WishListActivity is opened,
 * and the tests read the list through find and texts, which walk the window's view tree. One test
 * covers order, row content, layout, removing one wish, removing all, and the empty page's search
 * button. The other opens a saved stay whose check-in has passed and compares the dates in the
 * hotel URL.
 */
package com.valrevo.staypia.ui.account.wish_list

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.ItemDetailBinding
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.valrevo.staypia.R
import com.valrevo.staypia.StaypiaApp
import ui.wishlist2.WishListFragment
import com.valrevo.staypia.ui.JobSession
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import com.valrevo.staypia.ui.tapOnScreen
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class WishListJobTest {

    companion object {
        private const val EMAIL = "t8-wishes@example.com"
        private lateinit var server: BackendServer

        @JvmStatic @BeforeClass fun startServer() { server = JobSession.startBackend(EMAIL) }

        @JvmStatic @AfterClass fun stopServer() = server.stop()
    }

    /**
     * A depth-first search: it returns the view itself if it is a RecyclerView, otherwise the
     * first one found among its children in index order, or null if there is none.
     */
    private fun find(v: View): RecyclerView? =
        v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    /**
     * Collects the text of every TextView under v in depth-first order; a view that is neither a
     * TextView nor a ViewGroup adds nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()

    @Test
    fun savedHotelIsListedFromTheBackend() {
        JobSession.signIn(EMAIL)
        val app = RuntimeEnvironment.getApplication() as StaypiaApp
        val wishes = app.wishHotelRepository.wishHotelService
        wishes.addWishListItem(app.wishHotelRepository.buildRequestParams("add", "1002")).blockingAwait()
        // Added after 1002, so 1001 is the newest wish and must head the list.
        wishes.addWishListItem(app.wishHotelRepository.buildRequestParams("add", "1001")).blockingAwait()

        // as MyPageBinding.WishListClickListener starts it
        val activity = Robolectric.buildActivity(WishListActivity::class.java, Intent(app, WishListActivity::class.java)).setup().get()
        // A null pageCount counts as 0; both a loaded page and at least one drawn row are needed
        // before the adapter and rows are read.
        assertTrue(JobSession.waitFor { (activity.viewModel.pageCount.value ?: 0) >= 1 && (find(activity.window.decorView)?.childCount ?: 0) > 0 })

        val fragment = activity.supportFragmentManager.findFragmentByTag("WishListHomeFragment") as WishListFragment
        assertEquals("1001", fragment.wishListAdapter.snapshot().items.first().hotelCode) // newest first
        // the row's star grade and, through WishItemBinding, the hotel's name
        val row = find(activity.window.decorView)!!.getChildAt(0)
        // getString formats the plural text with 5, which is the text a five-star row shows.
        assertTrue(texts(row).contains(activity.getString(R.string.plurals_d_stars, 5)))
        assertTrue(texts(row).contains("Han River Grand Hotel"))
        // on a phone screen the list's page fills the screen, so both saved hotels show whole
        activity.window.decorView.apply { measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
        // Exactly two rows must be drawn, and the second must end within the list's height.
        assertTrue(find(activity.window.decorView)!!.run { childCount == 2 && getChildAt(1).bottom <= height })

        // the row's heart removes that one wish
        DataBindingUtil.getBinding<ItemDetailBinding>(row)!!.image2.performClick()
        // totalCount is a string; two wishes less one leaves "1".
        assertTrue(JobSession.waitFor { wishes.getWishList(10, 1).blockingGet().totalCount == "1" })

        // "remove all": the title asks, OK deletes the user's whole list and the empty page comes up
        fragment.binding.titleText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(JobSession.waitFor { activity.supportFragmentManager.findFragmentByTag("WishListEmptyFragment") != null })
        // This value is read straight from the service, so it shows the server side is empty, not
        // just the screen.
        assertEquals("0", wishes.getWishList(10, 1).blockingGet().totalCount)

        // the empty page says why to save hotels above its button, which opens the search
        val empty = (activity.supportFragmentManager.findFragmentByTag("WishListEmptyFragment") as androidx.fragment.app.Fragment).requireView()
        // The button is the empty page's only MaterialButton among its touchables.
        val button = JobSession.waitForValue { empty.touchables.singleOrNull { it is com.google.android.material.button.MaterialButton } as TextView? }
        assertEquals(activity.getString(R.string.wish_list_find_a_hotel_to_like), button.text.toString())
        assertTrue(activity.getString(R.string.wish_list_save_the_hotels_you_want_to_monitor_for_the_lowest_price) in texts(empty))
        button.tapOnScreen()
        assertEquals(com.valrevo.staypia.ui.search.SearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSavedStayWhoseCheckInHasPassedOpensTheHotelWithCheckOutAfterCheckIn() {
        JobSession.signIn(EMAIL)
        val app = RuntimeEnvironment.getApplication() as StaypiaApp
        // saved for a stay that began two days ago and ends in three days
        app.wishHotelRepository.wishHotelService.addWishListItem(mapOf("wish_htl_info" to mapOf("id" to "1001",
            "checkin" to LocalDate.now().minusDays(2).toString(), "checkout" to LocalDate.now().plusDays(3).toString()))).blockingAwait()
        val activity = Robolectric.buildActivity(WishListActivity::class.java, Intent(app, WishListActivity::class.java)).setup().get()
        assertTrue(JobSession.waitFor { (find(activity.window.decorView)?.childCount ?: 0) > 0 })
        find(activity.window.decorView)!!.getChildAt(0).performClick()
        // The row's click starts an activity whose url extra carries checkin and checkout as ISO
        // dates that LocalDate.parse can read.
        val url = Uri.parse(JobSession.waitForValue { shadowOf(activity).nextStartedActivity }.getStringExtra("url"))
        assertTrue(LocalDate.parse(url.getQueryParameter("checkout")).isAfter(LocalDate.parse(url.getQueryParameter("checkin"))))
    }
}
