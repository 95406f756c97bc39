package com.valrevo.staypia.ui.main

import android.app.Activity
import android.widget.TextView
import bottomsheet.PromotionBottomSheetFragment
import com.valrevo.staypia.R
import com.valrevo.staypia.StaypiaApp
import com.valrevo.staypia.ui.JobSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import android.os.Looper
import java.time.Duration
import java.time.LocalDate

/**
 * The launch promotion runs for Korean devices only. The app reads the device locale once (LocaleUtil), so this
 * class asks for a sandbox of its own (the extra instrumented package) in which the app starts in Korean.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "+ko-rKR", instrumentedPackages = ["bottomsheet"])
class PromotionJobTest {

    private val prefs = (RuntimeEnvironment.getApplication() as StaypiaApp).preferences

    private fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val splash = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(splash.intent, Activity.RESULT_OK, null)
        // The config answer comes last of the launch: the launch event follows the promotion event.
        JobSession.waitFor { activity.mainViewModel.launchEvent.value != null }
        return activity
    }

    private fun sheet(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<PromotionBottomSheetFragment>().firstOrNull()

    @Test
    fun theRunningPromotionShowsOnceTheHomeTutorialIsOverUntilItIsHiddenForToday() {
        // A fresh install: the home coach marks play first (their frames wait for the clock, as on a phone)
        ShadowChoreographer.setPaused(true)
        val activity = launch()
        assertEquals(null, sheet(activity))
        repeat(18) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
        assertTrue(prefs.getBoolean("prefs_key_home_tutorial_complete", false))
        val shown = JobSession.waitForValue { sheet(activity) }
        assertEquals("https://www.hotelbooking.example/landing?event=kr_open", shown.promotion!!.url)

        shown.requireView().findViewById<TextView>(R.id.label).performClick()
        JobSession.waitFor { sheet(activity) == null }
        assertEquals(LocalDate.now().toString(), prefs.getString("prefs_key_promotion_disabled_date", null))

        val again = launch()
        assertTrue(again.mainViewModel.launchEvent.value != null)
        assertFalse(JobSession.waitFor { sheet(again) != null })
    }
}
