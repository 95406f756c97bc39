/*
 * Walks the delete-account screen with two fresh user-pool accounts. One account verifies its
 * password, is refused for having no reason, then picks a reason, confirms, and is deleted. The
 * other enters a wrong password and stays signed in. Each test signs in its own account, so
 * deleting one does not touch the other. pressOk() confirms the latest AlertDialog and idles the
 * looper, and latestDialogText() reads that dialog's message.
 */
package com.valrevo.staypia.ui.account.delete

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.amazonaws.mobile.client.AWSMobileClient
import com.amplifyframework.core.Amplify
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.JobSession
import com.valrevo.staypia.ui.main.MainActivity
import com.valrevo.staypia.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import com.valrevo.staypia.ui.tapOnScreen
import org.junit.Assert.assertFalse
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DeleteAccountJobTest {

    companion object {
        private const val EMAIL = "t7-delete@example.com"
        private const val OTHER = "t7-keep@example.com"

        /** Fresh accounts of their own in the user pool (one is deleted). */
        @JvmStatic @BeforeClass fun signUp() {
            // Creates each account directly through AWSMobileClient with the shared test password,
            // so both tests can later sign in through the app.
            for (email in listOf(EMAIL, OTHER)) AWSMobileClient.getInstance().signUp(email, JobSession.PASSWORD, mapOf("email" to email))
        }
    }

    private fun pressOk() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun latestDialogText() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    @Test
    fun theRightPasswordAndAReasonDeleteTheAccountAndGoHome() {
        JobSession.signIn(EMAIL)
        // settings row 6 starts it
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.binding.deleteAccountRow.performClick()
        // Launches the screen with the very intent the settings row started.
        val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()

        // signed in with e-mail: the address is shown
        assertEquals(EMAIL, activity.binding.fourthLabel.text.toString())
        // the toolbar heads the page, above the password step
        assertTrue(activity.binding.toolbar.bottom <= activity.binding.buttonGroupLayout.top)
        // isCheckedAgree must be true before the verify tap, so the test waits for it after
        // typing.
        activity.binding.passwordInput.setText(JobSession.PASSWORD)
        assertTrue(JobSession.waitFor { activity.viewModel.isCheckedAgree.value == true })
        // tapOnScreen first asserts the button is reachable, so a hidden or covered button fails
        // here rather than being skipped.
        activity.binding.secondButton.tapOnScreen() // the row's centre presses its button
        // proceedEvent gets a value only once the password has been accepted.
        assertTrue(JobSession.waitFor { activity.viewModel.proceedEvent.value != null })
        assertEquals(activity.getString(R.string.delete_account_verification_complete), ShadowToast.getTextOfLatestToast())
        // once verified, the password step gives way to the delete button
        assertFalse(activity.binding.passwordInput.isShown)

        // delete without a reason: the user is asked for one
        activity.binding.firstButton.tapOnScreen()
        // With no reason chosen, the delete tap shows a dialog instead of deleting.
        assertTrue(JobSession.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals(activity.getString(R.string.delete_account_select_why_you_want_to_leave), latestDialogText())
        pressOk()

        // The reason is tapped through the window rather than set in code, so its click handling
        // runs as it would for a user.
        activity.findViewById<View>(R.id.rb_delete_type_2).tapOnScreen()
        // the reason's length is counted beside it
        assertEquals(activity.viewModel.passwordText.value!!.length.toString(), activity.viewModel.passwordValid.value)
        Thread.sleep(350) // a second tap within 300 ms is dropped
        activity.binding.firstButton.tapOnScreen()
        assertTrue(JobSession.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals(activity.getString(R.string.delete_account_do_you_really_want_to_delete_your_account), latestDialogText())
        pressOk()
        // Deletion completes asynchronously; once done, Amplify reports no current user.
        assertTrue(JobSession.waitFor { activity.viewModel.deleteCompleted.value == true })
        assertNull(Amplify.Auth.currentUser)

        assertEquals(activity.getString(R.string.delete_account_account_successfully_deleted), ShadowToast.getTextOfLatestToast())
        // After deletion the screen starts MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheAccountStays() {
        JobSession.signIn(OTHER)
        // Launched without an intent from settings; the screen still opens on the password step.
        val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()
        // before the password is verified there is no delete button, and the reason box waits for "Other reason"
        assertFalse(activity.binding.firstButton.isShown)
        assertFalse(activity.binding.emailInput.isShown)

        activity.binding.passwordInput.setText("Wr0ngPass!")
        assertTrue(JobSession.waitFor { activity.viewModel.isCheckedAgree.value == true })
        activity.binding.secondButton.tapOnScreen()

        assertTrue(JobSession.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals(activity.getString(R.string.delete_account_please_confirm_your_password), latestDialogText())
        // No proceedEvent means the flow never moved past the password step.
        assertNull(activity.viewModel.proceedEvent.value)
        // The account still exists and is still the signed-in user.
        assertEquals(OTHER, Amplify.Auth.currentUser.username)
    }
}
