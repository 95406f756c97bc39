/*
 * Drives the forgotten-password flow end to end on Robolectric. sendCode registers a fresh
 * account, opens the reset screen from e-mail sign-in and submits the address. submit fills the
 * code page and taps next. mailedCode reads the six-digit code back from the mailbox served at the
 * staypia.cognito.baseUrl property. The tests call them in that order, because submit casts the
 * container's fragment to FindPasswordFragment, which sendCode has already waited for. Each test
 * then reads the latest dialog's message, for success plus a sign-in with the new password, for a
 * wrong code, or for a code issued with a zero lifetime.
 */
package com.valrevo.staypia.ui.account.find_password

import com.valrevo.staypia.ui.JobSession
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.account.password.SendCodeFragment
import app.auth.SignIn
import app.auth.SignUp
import app.databinding.FindPasswordBinding
import app.databinding.FindPasswordBinding3
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.account.email_signin.EmailSignInActivity
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.valrevo.staypia.ui.tapOnScreen
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import resetpassword.FindPasswordFragment
import java.net.URL
import java.net.URLEncoder
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class FindPasswordJobTest {

    /**
     * JUnit 4 builds a new instance for each test method, so every test registers and resets its
     * own unused address.
     */
    private val email = "guest-${UUID.randomUUID()}@example.com"

    /** Forgot password on the e-mail sign-in screen, then the code is sent to the address. */
    private fun sendCode(): FindPasswordActivity {
        Observable.create(SignUp(email, "Staypia1!", true, false, "KR")).blockingFirst()
        val signIn = Robolectric.buildActivity(EmailSignInActivity::class.java, Intent()).setup().get()
        // Tapping titleText on e-mail sign-in starts FindPasswordActivity; the intent it fired is
        // taken from the shadow and used to build that activity, so its extras arrive as in a real
        // start.
        signIn.binding.titleText.tapOnScreen()
        val activity = Robolectric.buildActivity(FindPasswordActivity::class.java, shadowOf(signIn).nextStartedActivity).setup().get()

        // single() throws unless exactly one SendCodeFragment is attached, which fails the test
        // early if the first page is not the send-code page.
        val sendCode = activity.supportFragmentManager.fragments.filterIsInstance<SendCodeFragment>().single()
        val page = sendCode.binding as FindPasswordBinding3
        page.emailInput.setText(email)
        // Running the main looper lets the text change reach the fragment before the button is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle()
        page.submitButton.tapOnScreen() // the row's centre presses its button
        // The condition handed to waitFor is that the reset page has replaced the send-code page
        // in the container, which is what the screen does after the code is sent.
        JobSession.waitFor { activity.supportFragmentManager.findFragmentById(activity.binding.container.id) is FindPasswordFragment }
        return activity
    }

    private fun submit(activity: FindPasswordActivity, code: String, password: String) {
        val reset = activity.supportFragmentManager.findFragmentById(activity.binding.container.id) as FindPasswordFragment
        val page = reset.binding as FindPasswordBinding
        page.codeInput.setText(code)
        page.passwordInput.setText(password)
        // The field named emailInput takes the repeated password here.
        page.emailInput.setText(password)
        shadowOf(Looper.getMainLooper()).idle()
        // the mailed code comes first, then the new password and its confirmation
        assertTrue(page.codeLayout.bottom <= page.passwordLayout.top && page.passwordLayout.bottom <= page.emailLayout.top)
        page.btnNext.tapOnScreen()
        // The step ends on any visible dialog; each caller checks which message that dialog must
        // carry.
        JobSession.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    /** The code in the last mail to the address, from the mailbox that the user pool stand-in keeps. */
    private fun mailedCode(): String {
        val mail = JSONObject(URL(System.getProperty("staypia.cognito.baseUrl") + "mail?to=" + URLEncoder.encode(email, "UTF-8")).readText()).getJSONArray("mail")
        // The newest mail is the array's last entry, and the first run of six digits in it is
        // taken as the code; !! fails the test if no such run exists.
        return Regex("\\d{6}").find(mail.getString(mail.length() - 1))!!.value
    }

    @Test
    fun theMailedCodeSetsANewPasswordThatSignsIn() {
        val activity = sendCode()
        submit(activity, mailedCode(), "NewPass9#")

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.find_password_password_updated_nuse_your_new_password_to_sign_in),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The server side is checked too: signing in with the new password must complete.
        assertTrue(Observable.create(SignIn(email, "NewPass9#")).blockingFirst().isSignInComplete)
    }

    @Test
    fun aWrongCodeShowsTheIncorrectCodeAlert() {
        val activity = sendCode()
        // Picks a six-digit code that is certain to differ from the mailed one: a mailed 000000
        // gives 111111, and any other code gives 000000.
        val wrong = if (mailedCode() == "000000") "111111" else "000000"
        // a code that isn't six digits is flagged on the field
        val page = (activity.supportFragmentManager.findFragmentById(activity.binding.container.id) as FindPasswordFragment).binding as FindPasswordBinding
        page.codeInput.setText("12345")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.reset_password_please_enter_your_6_digit_verification_code), page.codeLayout.error)
        submit(activity, wrong, "NewPass9#")
        // Submitting a six-digit code clears the field error that the five-digit 12345 raised
        // above.
        assertEquals(null, page.codeLayout.error)

        assertEquals(activity.getString(R.string.find_password_you_have_entered_an_incorrect_verification_code_nplease_try_again),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun anExpiredCodeShowsTheExpiredCodeAlert() {
        // A code lives an hour: the user pool stand-in (in this JVM) gives this one no time.
        System.setProperty("backend.resetCodeSeconds", "0")
        // finally clears the property even when sendCode fails, so the zero lifetime applies only
        // to the code sent in this call.
        val activity = try { sendCode() } finally { System.clearProperty("backend.resetCodeSeconds") }
        submit(activity, mailedCode(), "NewPass9#")

        assertEquals(activity.getString(R.string.find_password_verification_number_has_expired_nplease_request_a_new_number),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
