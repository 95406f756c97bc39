/*
 * Covers the main screen from launch. startMain builds MainActivity, checks that the
 * started-for-result intent targets SplashActivity, answers it with RESULT_OK and idles the
 * looper. Every test except the network error page starts there. The tests check the four tabs,
 * switching between them, back handling after the home tutorial, the minimum-version dialog, the
 * network error broadcast and page, and the versionCode arithmetic. Idling the main looper after
 * each action lets posted work run before the asserts read the screen.
 */
package com.valrevo.staypia.ui.main

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.model.Config
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.valrevo.staypia.ui.isOnScreen
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    private fun startMain(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The splash is started for result on every onCreate; its result reaches the splash launcher.
        val splash = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SplashActivity::class.java.name, splash.intent.component!!.className)
        shadowOf(activity).receiveResult(splash.intent, Activity.RESULT_OK, null)
        // Runs the work posted after the splash result, so tabs and fragments are in place when
        // the tests read them.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun afterTheSplashTheMainScreenShowsFourTabsWithHomeSelected() {
        val activity = startMain()
        val menu = activity.binding.bottomNavigation.menu
        // The menu order is fixed: home, keytalks, bucket list, then your page.
        assertEquals(
            listOf(R.id.menu_home, R.id.menu_keytalks, R.id.menu_bucketlist, R.id.menu_your_page),
            (0 until menu.size()).map { menu.getItem(it).itemId }
        )
        assertEquals(R.id.menu_home, activity.binding.bottomNavigation.selectedItemId)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("HomeFragment")!!.isAdded)
    }

    @Test
    fun choosingATabShowsItsFragmentAndHidesTheOldOne() {
        val activity = startMain()
        activity.binding.bottomNavigation.selectedItemId = R.id.menu_your_page
        shadowOf(Looper.getMainLooper()).idle()

        // The old tab's fragment is hidden, not removed, so HomeFragment is still found by tag and
        // reports isHidden.
        assertEquals("YourpageFragment", activity.currentFragmentTag)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("YourpageFragment")!!.isVisible)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("HomeFragment")!!.isHidden)
    }

    @Test
    fun onceTheHomeTutorialIsOverBackReturnsHomeAndTwiceWithinTwoSecondsLeaves() {
        val activity = startMain()
        // the home coach marks run out (about seven seconds) as the user waits
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        activity.binding.bottomNavigation.selectedItemId = R.id.menu_your_page
        shadowOf(Looper.getMainLooper()).idle()

        // From another tab, the first back only returns to home. On home, the second back shows
        // the press-again toast without finishing, and the third finishes. No looper time passes
        // between the presses, so they fall inside the two seconds.
        activity.onBackPressed()
        assertEquals(R.id.menu_home, activity.binding.bottomNavigation.selectedItemId)
        activity.onBackPressed()
        assertEquals(activity.getString(R.string.main_click_back_button_again_to_finish), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aMinimumVersionAboveTheAppsShowsTheUpdateDialogLeadingToTheMarket() {
        val activity = startMain()
        // the app is 1.6.0 (as Settings tells), so a minimum of 1.2.0 lets it run on
        activity.mainViewModel.onConfig(Config(0, "", "1.2.0", null))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, ShadowDialog.getLatestDialog())
        // 999.0.0 is above the app's version, so an AlertDialog shows. Its positive button starts
        // the store view and finishes the activity.
        activity.mainViewModel.onConfig(Config(0, "", "999.0.0", null))
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val market = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        // The store link is built from the app's own package name.
        assertEquals("market://details?id=" + activity.packageName, market.dataString)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theNetworkErrorBroadcastShowsTheErrorDialog() {
        val activity = startMain()
        // The error dialog is driven by a local broadcast with this action, sent through
        // LocalBroadcastManager rather than a system broadcast.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("intent_filter_network_connection_error"))
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun theNetworkErrorPageAsksToCheckTheNetworkAboveItsTryAgainButton() {
        val page = Robolectric.buildActivity(com.valrevo.staypia.ui.error.NetworkErrorActivity::class.java).setup().get()
        // The page's binding is cast to NetworkErrorBinding, and its emptyView is nullable, hence
        // the non-null assertion.
        val empty = (page.binding as app.databinding.NetworkErrorBinding).emptyView!!
        assertEquals(page.getString(R.string.network_error_please_check_your_network_connection), empty.subtitleText.text.toString())
        assertEquals(page.getString(R.string.network_error_try_again), empty.titleButton.text.toString())
        assertTrue(empty.titleButton.isOnScreen()) // (its tap restarts the app and ends the process)
    }

    @Test
    fun versionCodesComparePartByPart() {
        val activity = startMain()
        // 1.12.3 gives 1012003, which matches 1*1000000 + 12*1000 + 3. By that packing, 1.10.0 is
        // 1010000 and 1.9.9 is 1009009. So minor 10 outranks minor 9, where text order would put
        // 1.9.9 first.
        assertEquals(1012003, activity.mainViewModel.versionCode("1.12.3"))
        assertTrue(activity.mainViewModel.versionCode("1.10.0") > activity.mainViewModel.versionCode("1.9.9"))
    }
}
