/*
 * Checks under Robolectric that switching marketing on saves both the email and the SMS agreement
 * in the app's preferences, and that a newly opened notifications screen shows the switch as on.
 * Each screen is reached the way a user would: settings is built, its notifications row is tapped,
 * and the recorded Intent builds the notifications activity.
 */
package com.valrevo.staypia.ui.settings.notifications

import backend.BackendServer
import com.valrevo.staypia.StaypiaApp
import com.valrevo.staypia.ui.JobSession
import com.valrevo.staypia.ui.tapInWindow
import com.valrevo.staypia.ui.settings.SettingsActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsJobTest {

    companion object {
        private const val EMAIL = "t7-notifications@example.com"
        private lateinit var server: BackendServer

        @JvmStatic @BeforeClass fun startServer() { server = JobSession.startBackend(EMAIL) }

        @JvmStatic @AfterClass fun stopServer() = server.stop()
    }

    /** Settings row 1 starts it. */
    private fun open(): NotificationsActivity {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.binding.notificationsRow.tapInWindow()
        // The notifications activity is built from the Intent that the settings tap recorded, so
        // it gets whatever extras the settings screen puts on it.
        val activity = Robolectric.buildActivity(NotificationsActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // The switch is polled until enabled, so callers of open see the loaded state and not the
        // one before loading ends.
        assertTrue(JobSession.waitFor { activity.binding.marketingSwitch.isEnabled })
        return activity
    }

    @Test
    fun turningMarketingOnSendsBothAgreementsAndReadsThemBackOnReopening() {
        JobSession.signIn(EMAIL)
        val app = RuntimeEnvironment.getApplication() as StaypiaApp
        val activity = open()
        assertEquals(false, activity.binding.marketingSwitch.isChecked)

        activity.binding.marketingSwitch.performClick()
        // The email agreement is polled because it is saved after the click returns; once it reads
        // "true", the SMS key is checked without waiting.
        assertTrue(JobSession.waitFor { app.preferences.getString("custom:agree_email", null) == "true" })
        assertEquals("true", app.preferences.getString("custom:agree_sms", null))
        // Only the email and SMS keys are expected to be written; the push key stays unset.
        assertEquals(null, app.preferences.getString("custom:agree_push", null))
        activity.finish()

        // the user pool holds what was saved: the switch reads it back
        val reopened = open()
        assertTrue(JobSession.waitFor { reopened.binding.marketingSwitch.isChecked })
    }
}
