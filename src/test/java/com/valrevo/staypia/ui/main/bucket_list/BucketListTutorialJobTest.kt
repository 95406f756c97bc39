package com.valrevo.staypia.ui.main.bucket_list

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.main.bucketlist.UiEvent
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

    private val prefs = (RuntimeEnvironment.getApplication() as StaypiaApp).preferences

    private fun openBucketListTab(): MainActivity {
        // The home tutorial, which blocks back everywhere until done, is behind the user
        prefs.edit().putBoolean("prefs_key_home_tutorial_complete", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val splash = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(splash.intent, Activity.RESULT_OK, null)
        activity.binding.bottomNavigation.selectedItemId = R.id.menu_bucketlist
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theFirstVisitShowsTheSwipeUpGuideAndBackWaitsUntilTheTutorialIsComplete() {
        val activity = openBucketListTab()
        // The guide comes up two seconds after the tab is first shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertEquals(View.VISIBLE, activity.binding.tabSearch.swipeUpTutorial.visibility)

        activity.onBackPressed()
        assertEquals(R.id.menu_bucketlist, activity.binding.bottomNavigation.selectedItemId)

        // Intro leads to Guide, Guide finishes the tutorial and stores it
        val tutorial = ViewModelProvider(activity)[BucketListTutorialViewModel::class.java]
        tutorial.postEvent(UiEvent.Intro)
        tutorial.postEvent(UiEvent.Guide)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prefs.getBoolean("prefs_key_bucket_list_tutorial_complete", false))
        assertEquals(View.GONE, activity.binding.tabSearch.swipeUpTutorial.visibility)

        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.menu_home, activity.binding.bottomNavigation.selectedItemId)
    }

    @Test
    fun aCompletedTutorialIsNotShownAgain() {
        prefs.edit().putBoolean("prefs_key_bucket_list_tutorial_complete", true).commit()

        val shown = openBucketListTab()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertFalse(shown.binding.tabSearch.swipeUpTutorial.visibility == View.VISIBLE)
    }
}
