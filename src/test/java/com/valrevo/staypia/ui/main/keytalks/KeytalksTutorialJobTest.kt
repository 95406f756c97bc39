package com.valrevo.staypia.ui.main.keytalks

import android.app.Activity
import android.os.Looper
import android.view.View
import app.garsator.main.GarsatorMainFragment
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

    private fun openKeytalksTab(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val splash = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(splash.intent, Activity.RESULT_OK, null)
        activity.binding.bottomNavigation.selectedItemId = R.id.menu_keytalks
        shadowOf(Looper.getMainLooper()).idle()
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

        assertEquals(View.VISIBLE, marks.realTimeRankingTutorialView.visibility)
        // three seconds on the ranking, then the scroll-up mark
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        assertEquals(View.GONE, marks.realTimeRankingTutorialView.visibility)
        assertEquals(View.VISIBLE, marks.scrollUpTutorialView.visibility)
        // two seconds later the list scrolls by itself and the taste mark follows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200))
        assertEquals(View.GONE, marks.scrollUpTutorialView.visibility)
        assertEquals(View.VISIBLE, marks.discoverYourTasteTutorialView.visibility)
        // tapping the search chip it points at ends the tutorial for good
        (activity.supportFragmentManager.findFragmentByTag("GarsatorMainFragment") as GarsatorMainFragment).binding.browseWindow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, marks.discoverYourTasteTutorialView.visibility)
        assertTrue((RuntimeEnvironment.getApplication() as StaypiaApp).preferences.getBoolean("prefs_key_garsator_tutorial_complete", false))
    }

    @Test
    fun aCompletedTutorialIsNotShownAgain() {
        (RuntimeEnvironment.getApplication() as StaypiaApp).preferences.edit()
            .putBoolean("prefs_key_garsator_tutorial_complete", true).commit()

        val marks = openKeytalksTab().binding.tabProfile
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))

        assertNotEquals(View.VISIBLE, marks.realTimeRankingTutorialView.visibility)
        assertNotEquals(View.VISIBLE, marks.scrollUpTutorialView.visibility)
    }
}
