/*
 * Drives the settings screen under Robolectric against a local backend that the class starts once
 * and stops after all its tests. A signed-in user should see the currency row filled and the
 * notifications row open the notifications screen. Confirming sign-out should end the Amplify
 * session and disable the account rows.
 */
package com.valrevo.staypia.ui.settings

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import backend.BackendServer
import com.amplifyframework.core.Amplify
import com.valrevo.staypia.StaypiaApp
import com.valrevo.staypia.ui.JobSession
import com.valrevo.staypia.ui.settings.notifications.NotificationsActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {

    companion object {
        private const val EMAIL = "t7-settings@example.com"
        private lateinit var server: BackendServer

        /**
         * The same EMAIL is passed to startBackend here and to signIn in the test, so the
         * signed-in account is one the started backend was given.
         */
        @JvmStatic @BeforeClass fun startServer() { server = JobSession.startBackend(EMAIL) }

        @JvmStatic @AfterClass fun stopServer() = server.stop()
    }

    @Test
    fun signOutAfterConfirmingEndsTheSessionAndDisablesTheAccountRows() {
        JobSession.signIn(EMAIL)
        // The cast requires the test application to be StaypiaApp; here it serves only as the
        // context of the Intent that starts the screen.
        val app = RuntimeEnvironment.getApplication() as StaypiaApp
        // as MyPageBinding starts it
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()
        // The currency text is polled rather than read at once, since setup() can return before it
        // is filled; waitFor's result is asserted, so a condition that never holds fails the test
        // here.
        assertTrue(JobSession.waitFor { activity.binding.tvCurrencyValue.text.isNotEmpty() })
        // the currency row shows the symbol and the code
        assertEquals("\$USD", activity.binding.tvCurrencyValue.text.toString())
        // This fixes the starting state: the row is enabled before sign-out, and the final checks
        // expect the account rows disabled after it.
        assertTrue(activity.binding.signOutRow.isEnabled)
        // the toolbar heads the screen, and the currency value follows its row
        assertTrue(activity.binding.toolbar.bottom <= activity.binding.notificationsRow.top)
        assertEquals(activity.binding.currencyRow.bottom, activity.binding.tvCurrencyValue.top)

        activity.binding.notificationsRow.performClick()
        // Robolectric does not open the next screen; the shadow records the started Intent, and
        // its component names the class that would have opened.
        assertEquals(NotificationsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.binding.signOutRow.performClick()
        // The latest dialog is the one the sign-out tap showed; the cast expects an androidx
        // AlertDialog, and anything else fails the test with a ClassCastException.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Sign-out completes after the click returns, so the row's disabled state is polled first;
        // once it holds, the dialog, Amplify's current user and the delete row are checked at
        // once.
        assertTrue(JobSession.waitFor { !activity.binding.signOutRow.isEnabled })
        // OK closes the dialog
        assertTrue(!dialog.isShowing)
        assertNull(Amplify.Auth.currentUser)
        assertTrue(!activity.binding.deleteAccountRow.isEnabled)
    }
}
