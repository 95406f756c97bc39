/*
 * Walks a first visit to the bucket list tab through its two coach marks. openBucketListTab marks
 * the home tutorial complete, launches MainActivity, answers the splash and taps the tab. The
 * first test waits until the feed pager holds more than one page. It then drives the window with
 * synthetic swipes and idles the looper past the guides' delays. It checks which guide shows,
 * where both pagers stand, the stored completion flag, and how back behaves before and after. The
 * second test stores the completion flag first and expects no guide.
 */
package com.valrevo.staypia.ui.main.bucket_list

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.main.bucketlist.BucketListFragment
import com.valrevo.staypia.ui.JobSession
import com.valrevo.staypia.ui.tapInWindow
import ui.bucketlist.BucketListFragment as BucketFeedFragment
import com.valrevo.staypia.R
import com.valrevo.staypia.StaypiaApp
import com.valrevo.staypia.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BucketListTutorialJobTest {

    /**
     * The app's own preferences object, so flags written here are the ones the screens read.
     * commit writes synchronously, before the activity is built.
     */
    private val prefs = (RuntimeEnvironment.getApplication() as StaypiaApp).preferences

    private fun openBucketListTab(): MainActivity {
        // The home tutorial, which blocks back everywhere until done, is behind the user
        prefs.edit().putBoolean("prefs_key_home_tutorial_complete", true).commit()
        // The splash started for result is answered with RESULT_OK before the tab is tapped, as on
        // the main screen's own launch.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val splash = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(splash.intent, Activity.RESULT_OK, null)
        activity.binding.bottomNavigation.findViewById<View>(R.id.menu_bucketlist).tapInWindow()
        return activity
    }

    /** A finger's quick drag through the window, from one point to another. */
    private fun MainActivity.swipe(fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val window = window.decorView
        val start = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, fromY, 0))
        for (step in 1..10) {
            window.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10, MotionEvent.ACTION_MOVE,
                fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10, 0))
        }
        window.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, toX, toY, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
    }

    @Test
    fun theFirstVisitGuidesTheSwipeUpAndTheSwipeLeftAndBackWaitsUntilTheTutorialIsComplete() {
        val activity = openBucketListTab()
        val guides = activity.binding.tabSearch
        val tab = activity.supportFragmentManager.findFragmentByTag("BucketListFragment") as BucketListFragment
        val feed = tab.childFragmentManager.fragments.filterIsInstance<BucketFeedFragment>().single()
        // A second page must exist before a swipe up can move the feed to it.
        JobSession.waitFor { (feed.binding.pager.adapter?.itemCount ?: 0) > 1 }
        // The swipe-up guide comes up two seconds after the tab is first shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertTrue(guides.swipeUpTutorial.isShown)
        // A height above zero rules out a guide that counts as shown but is laid out with no size.
        assertTrue(guides.swipeUpTutorial.height > 0)
        // While the guide is up, back leaves the bucket list tab selected.
        activity.onBackPressed()
        assertEquals(R.id.menu_bucketlist, activity.binding.bottomNavigation.selectedItemId)
        // it stands over this tab only: Home shows without it, and it is back with the tab
        activity.binding.bottomNavigation.findViewById<View>(R.id.menu_home).tapInWindow()
        // The 2.1 s wait covers the guide's two-second delay, so its absence on Home is not just
        // lateness. The same wait after returning brings it back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertFalse(guides.swipeUpTutorial.isShown)
        activity.binding.bottomNavigation.findViewById<View>(R.id.menu_bucketlist).tapInWindow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertTrue(guides.swipeUpTutorial.isShown)

        // The feed pages upwards under the user's swipe beside the guide, which then asks for a swipe left
        activity.swipe(270f, 1400f, 270f, 400f)
        assertEquals(1, feed.binding.pager.currentItem)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertFalse(guides.swipeUpTutorial.isShown)
        assertTrue(guides.swipeLeftTutorial.isShown)
        assertTrue(guides.swipeLeftTutorial.width > 0)

        // Swiping left opens the city profile, which finishes the tutorial and stores it
        activity.swipe(900f, 960f, 100f, 960f)
        assertEquals(1, tab.binding.viewPager.currentItem)
        assertTrue(prefs.getBoolean("prefs_key_bucket_list_tutorial_complete", false))
        assertFalse(guides.swipeLeftTutorial.isShown)

        // Back now turns to the feed, then to Home
        activity.onBackPressed()
        // The outer pager gets a second to scroll back before its position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(0, tab.binding.viewPager.currentItem)
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.menu_home, activity.binding.bottomNavigation.selectedItemId)
    }

    @Test
    fun aCompletedTutorialIsNotShownAgain() {
        // The flag is stored before the launch, so the tab sees the tutorial as done from the
        // start.
        prefs.edit().putBoolean("prefs_key_bucket_list_tutorial_complete", true).commit()

        val shown = openBucketListTab()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        // Checks the visibility flag itself, not isShown, so a guide set VISIBLE under a hidden
        // parent would still fail the test.
        assertFalse(shown.binding.tabSearch.swipeUpTutorial.visibility == View.VISIBLE)
    }
}
