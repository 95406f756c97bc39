package app.main.bucketlist

import android.app.Activity
import android.os.Looper
import android.view.View
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.main.MainActivity
import ixdevo.IxdeVoAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theBucketListTabShowsTheFirstFeedPageFromTheBackend() {
        val activity = openBucketListTab()
        val tab = activity.supportFragmentManager.findFragmentByTag("BucketListFragment") as BucketListFragment
        val feed = tab.childFragmentManager.fragments.filterIsInstance<BucketFeedFragment>().single()
        waitFor { (feed.binding.pager.adapter?.itemCount ?: 0) > 0 }

        val adapter = feed.binding.pager.adapter as IxdeVoAdapter
        // main_feed gives two modules a page; more_key points at the next page
        assertEquals(listOf("Seoul after dark", "Tokyo food guide"), adapter.currentList.map { it.title })
        assertEquals("2", activity.bucketListViewModel.queryText.value)
        assertEquals(View.VISIBLE, feed.binding.pager.visibility)
        assertEquals(View.GONE, feed.binding.progressBar.root.visibility)
    }
}
