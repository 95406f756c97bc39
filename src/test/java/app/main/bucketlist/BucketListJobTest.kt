package app.main.bucketlist

import com.valrevo.staypia.ui.JobSession
import android.app.Activity
import android.os.Looper
import android.view.View
import com.valrevo.staypia.R
import com.valrevo.staypia.StaypiaApp
import com.valrevo.staypia.ui.main.MainActivity
import com.valrevo.staypia.ui.search_result.SearchResultActivity
import ixdevo.IxdeVoAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.bucketlist.BucketListFragment as BucketFeedFragment

@RunWith(RobolectricTestRunner::class)
class BucketListJobTest {

    private fun openBucketListTab(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val splash = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(splash.intent, Activity.RESULT_OK, null)
        activity.binding.bottomNavigation.selectedItemId = R.id.menu_bucketlist
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theBucketListTabShowsTheFirstFeedPageFromTheBackend() {
        val activity = openBucketListTab()
        val tab = activity.supportFragmentManager.findFragmentByTag("BucketListFragment") as BucketListFragment
        val feed = tab.childFragmentManager.fragments.filterIsInstance<BucketFeedFragment>().single()
        JobSession.waitFor { (feed.binding.pager.adapter?.itemCount ?: 0) > 0 }

        val adapter = feed.binding.pager.adapter as IxdeVoAdapter
        // main_feed gives two modules a page; more_key points at the next page
        assertEquals(listOf("Seoul after dark", "Tokyo food guide"), adapter.currentList.map { it.title })
        assertEquals("2", activity.bucketListViewModel.queryText.value)
        assertEquals(View.VISIBLE, feed.binding.pager.visibility)
        assertEquals(View.GONE, feed.binding.progressBar.root.visibility)
        // the feed pages reach the bottom of the tab, so the city page's "View hotels" row is on it
        assertEquals(tab.binding.root.height, feed.binding.pager.bottom)
        assertTrue(feed.binding.pager.findViewById<View>(R.id.ll_bucket_list_city_go_hotels).height > 0)
        assertEquals(false, feed.binding.pager.findViewById<com.google.android.exoplayer2.ui.PlayerView>(R.id.pv_bucket_list_city).useController) // no playback controls over the clips

        // A feed card's place opens its hotels as a deep link; the profile tap turns to the profile page.
        tab.bucketListViewModel.postEvent(PlaceSelection.Selected("Seoul", "city:201"))
        shadowOf(Looper.getMainLooper()).idle()
        val results = shadowOf(activity).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, results.component!!.className)
        assertEquals("new_intent_type_deeplink", results.getStringExtra("new_intent_type"))
        tab.bucketListViewModel.postEvent(PlaceSelection.Reset)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, tab.binding.viewPager.currentItem)
        // turning to the profile page is the bucket-list tutorial's last step: it is stored as done
        assertTrue(tab.tutorialViewModel.tutorialComplete)
        assertTrue((RuntimeEnvironment.getApplication() as StaypiaApp).preferences.getBoolean("prefs_key_bucket_list_tutorial_complete", false))
    }
}
