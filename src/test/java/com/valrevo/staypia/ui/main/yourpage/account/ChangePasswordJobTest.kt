/*
 * Tests the password tab of AccountActivity against a BackendServer started once for the class.
 * submit signs in, opens tab 1, finds each field by the title text above it, fills in the current
 * password and the new one twice, and presses submit. On success a confirmation dialog appears,
 * the screen finishes and EmailSignInActivity starts, and the new password then signs in. The
 * wrong-password case uses the second account OTHER, so it does not depend on whether the first
 * test has already changed EMAIL's password.
 */
package com.valrevo.staypia.ui.main.yourpage.account

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.auth.SignIn
import app.changepassword.ChangePasswordFragment
import backend.BackendServer
import com.amazonaws.mobile.client.AWSMobileClient
import com.valrevo.staypia.R
import com.valrevo.staypia.StaypiaApp
import com.valrevo.staypia.ui.JobSession
import com.valrevo.staypia.ui.account.email_signin.EmailSignInActivity
import io.reactivex.rxjava3.core.Observable
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import com.valrevo.staypia.ui.tapOnScreen
import android.widget.EditText
import androidx.core.view.children
import com.google.android.material.textfield.TextInputLayout
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ChangePasswordJobTest {

    companion object {
        private const val EMAIL = "t7-password@example.com"
        private const val NEW_PASSWORD = "N3wPassw0rd!"
        private lateinit var server: BackendServer

        /**
         * A separate account that no test changes; its password must still be JobSession.PASSWORD
         * after a failed change.
         */
        private const val OTHER = "t7-password-kept@example.com"

        /**
         * startBackend seeds EMAIL. OTHER is registered through AWSMobileClient with the same
         * shared password, so both accounts exist before any test runs.
         */
        @JvmStatic @BeforeClass fun startServer() {
            server = JobSession.startBackend(EMAIL)
            AWSMobileClient.getInstance().signUp(OTHER, JobSession.PASSWORD, mapOf("email" to OTHER))
        }

        @JvmStatic @AfterClass fun stopServer() = server.stop()
    }

    /** Opens the password tab of the account screen, fills it in and submits. */
    private fun submit(email: String, current: String): AccountActivity {
        JobSession.signIn(email)
        val app = RuntimeEnvironment.getApplication() as StaypiaApp
        val activity = Robolectric.buildActivity(AccountActivity::class.java, Intent(app, AccountActivity::class.java)).setup().get()
        activity.binding.tlAccount.getTabAt(1)!!.view.tapOnScreen()
        // waitFor returns false on timeout, so wrapping it in assertTrue turns a fragment that
        // never resumes into a failure.
        assertTrue(JobSession.waitFor { activity.supportFragmentManager.findFragmentByTag("ChangePasswordFragment")?.isResumed == true })
        val fragment = activity.supportFragmentManager.findFragmentByTag("ChangePasswordFragment") as ChangePasswordFragment

        // the user fills each field by the title right above it
        val page = fragment.requireView() as ViewGroup
        // Picks the single TextView whose text starts with the given string, then the single
        // TextInputLayout whose top equals that label's bottom. It relies on laid-out positions,
        // and single throws on zero or several matches.
        fun fieldUnder(title: Int): EditText {
            val label = page.children.filterIsInstance<TextView>().single { it.text.startsWith(activity.getString(title)) }
            return page.children.filterIsInstance<TextInputLayout>().single { it.top == label.bottom }.editText!!
        }
        fieldUnder(R.string.change_password_current_password).setText(current)
        fieldUnder(R.string.change_password_new_password).setText(NEW_PASSWORD)
        fieldUnder(R.string.change_password_confirm_new_password).setText(NEW_PASSWORD)
        // submit taps only after the button turns enabled from the entered values.
        assertTrue(JobSession.waitFor { fragment.binding.submitButton.isEnabled })
        fragment.binding.submitButton.tapOnScreen()
        return activity
    }

    @Test
    fun theSecondTabChangesThePasswordAndSendsTheUserToSignIn() {
        val activity = submit(EMAIL, JobSession.PASSWORD)

        assertTrue(JobSession.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Finishing follows the dialog's positive button, which the line above presses.
        assertTrue(JobSession.waitFor { activity.isFinishing })
        // The sign-in screen is the next started activity once the account screen closes.
        assertEquals(EmailSignInActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // the new password signs in
        assertTrue(Observable.create(SignIn(EMAIL, NEW_PASSWORD)).blockingFirst().isSignInComplete)
    }

    @Test
    fun aWrongCurrentPasswordChangesNothing() {
        val activity = submit(OTHER, "Wr0ngPass!")

        // the failed request ends in the "make sure your passwords match" dialog, not the sign-in
        assertTrue(JobSession.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        // Walks the dialog's view tree depth-first and collects the text of every TextView leaf;
        // other leaf views add nothing.
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
        assertTrue(activity.getString(R.string.change_password_please_make_sure_your_passwords_match) in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        // The account screen stays open after the failure.
        assertFalse(activity.isFinishing)
        // Signing in with OTHER's original password proves the failed request left it unchanged.
        assertTrue(Observable.create(SignIn(OTHER, JobSession.PASSWORD)).blockingFirst().isSignInComplete)
    }
}
