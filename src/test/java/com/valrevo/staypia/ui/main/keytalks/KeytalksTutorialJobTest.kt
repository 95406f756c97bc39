/*
 * Drives MainActivity in Robolectric to the Keytalks tab and checks its coach-mark tutorial. The
 * tutorial shows the ranking mark first, then the scroll-up mark, then the taste mark, and it ends
 * with a completion flag in the app preferences. openKeytalksTab answers the splash, lets the home
 * coach marks run out, taps the tab and polls until the rankings load. The first test moves the
 * main looper's clock in fixed steps to reach each timed mark. The second test sets the flag first
 * and checks that no mark appears.
 */
package com.valrevo.staypia.ui.main.keytalks

import android.app.Activity
import android.os.Looper
import android.view.View
import app.garsator.main.GarsatorMainFragment
import app.home.tutorial.HomeFragment
import com.valrevo.staypia.ui.finder.FenmeFenActivity
import com.valrevo.staypia.ui.search.SearchActivity
import com.valrevo.staypia.ui.tapInWindow
import com.valrevo.staypia.ui.view.tutorial.keytalks.GarsatorDiscoverYourTasteTutorialView.Companion.binding
import com.valrevo.staypia.R
import com.valrevo.staypia.StaypiaApp
import com.valrevo.staypia.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class KeytalksTutorialJobTest {

    /**
     * Any test that inspects the Keytalks marks needs this setup first. The rankings arrive
     * asynchronously, so it sleeps 50 ms and drains the main looper until they load, for at most
     * 5000 ms. On timeout it still returns, and the failure then shows in the caller's assertions.
     */
    private fun openKeytalksTab(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity's first start-for-result is taken as the splash; answering it with
        // RESULT_OK lets the main screen continue past it.
        val splash = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(splash.intent, Activity.RESULT_OK, null)
        // the home coach marks run out (about seven seconds), then the user taps the Keytalks tab
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        activity.binding.bottomNavigation.findViewById<View>(R.id.menu_keytalks).tapInWindow()
        // The cast throws if no fragment has the tag "GarsatorMainFragment" after the tap.
        val keytalks = activity.supportFragmentManager.findFragmentByTag("GarsatorMainFragment") as GarsatorMainFragment
        val end = System.currentTimeMillis() + 5000
        while (keytalks.viewModel.rankings.value == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    @Test
    fun theFirstVisitWalksThroughTheRankingCoachMarks() {
        val activity = openKeytalksTab()
        val marks = activity.binding.tabProfile
        val window = activity.binding.root

        // each coach mark covers the window and takes its touches, the bottom bar's too
        assertEquals(View.VISIBLE, marks.realTimeRankingTutorialView.visibility)
        // Comparing width-height pairs checks both sizes at once, for example (1080, 1920) against
        // the mark's own pair.
        assertEquals(window.width to window.height, marks.realTimeRankingTutorialView.width to marks.realTimeRankingTutorialView.height)
        // The Home tap has to land on the mark, so the selected item stays Keytalks.
        activity.binding.bottomNavigation.findViewById<View>(R.id.menu_home).tapInWindow()
        assertEquals(R.id.menu_keytalks, activity.binding.bottomNavigation.selectedItemId)
        // three seconds on the ranking, then the scroll-up mark
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        assertEquals(View.GONE, marks.realTimeRankingTutorialView.visibility)
        assertEquals(View.VISIBLE, marks.scrollUpTutorialView.visibility)
        // two seconds later the list scrolls by itself and the taste mark follows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200))
        assertEquals(View.GONE, marks.scrollUpTutorialView.visibility)
        assertEquals(View.VISIBLE, marks.discoverYourTasteTutorialView.visibility)
        // Only the height is checked here, against the window's height.
        assertEquals(window.height, marks.discoverYourTasteTutorialView.height)
        // tapping the search chip it points at reaches the tab's own chip, opens the finder and ends the tutorial for good
        marks.discoverYourTasteTutorialView.binding.chipFilter.tapInWindow()
        // nextStartedActivity removes the intent from the queue, so the Search check later sees
        // only the next start.
        assertEquals(FenmeFenActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(View.GONE, marks.discoverYourTasteTutorialView.visibility)
        // The default false makes the check fail when the key was never written.
        assertTrue((RuntimeEnvironment.getApplication() as StaypiaApp).preferences.getBoolean("prefs_key_garsator_tutorial_complete", false))

        // nothing of it stays over Home: the search box there takes the tap
        activity.binding.bottomNavigation.findViewById<View>(R.id.menu_home).tapInWindow()
        val home = activity.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
        home.binding.bottomCard.tapInWindow()
        assertEquals(SearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * commit writes the flag synchronously before the activity is built, so it is in place when
     * the tab decides whether to show the tutorial.
     */
    @Test
    fun aCompletedTutorialIsNotShownAgain() {
        (RuntimeEnvironment.getApplication() as StaypiaApp).preferences.edit()
            .putBoolean("prefs_key_garsator_tutorial_complete", true).commit()

        val marks = openKeytalksTab().binding.tabProfile
        // Waits as long as the first test does before the ranking mark would end, so a mark that
        // had appeared would still be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))

        // assertNotEquals against VISIBLE accepts both GONE and INVISIBLE.
        assertNotEquals(View.VISIBLE, marks.realTimeRankingTutorialView.visibility)
        assertNotEquals(View.VISIBLE, marks.scrollUpTutorialView.visibility)
    }
}
