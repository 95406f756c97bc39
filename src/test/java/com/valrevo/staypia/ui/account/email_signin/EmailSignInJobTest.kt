/*
 * Reaches EmailSignInActivity the way the app does: a caller starts the sign-in hub, and the hub's
 * e-mail button opens it, with a new account signed up first. The tests cover a correct sign-in
 * that returns to the calling screen, a wrong password that raises the alert, and a password that
 * breaks the format rule and keeps the button off. signIn() fills both fields and idles the looper
 * so validation runs. It then checks that the button is enabled before tapping it.
 */
package com.valrevo.staypia.ui.account.email_signin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.auth.SignUp
import com.amplifyframework.core.Amplify
import com.valrevo.staypia.R
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.account.signin.SignInActivity
import com.valrevo.staypia.ui.main.MainActivity
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class EmailSignInJobTest {

    /**
     * A random address per test instance, since JUnit builds one instance for each test, so
     * sign-ups never collide.
     */
    private val email = "guest-${UUID.randomUUID()}@example.com"

    /** The sign-in hub's e-mail button, as the user reaches this screen. */
    private fun startEmailSignIn(): EmailSignInActivity {
        // blockingFirst waits until the sign-up operation has emitted, so the account exists
        // before the screens open.
        Observable.create(SignUp(email, "Staypia1!", true, false, "KR")).blockingFirst()
        // the screen before, e.g. the Your page tab or a hotel's heart
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Starts the hub with MainActivity as the screen to return to and the new_intent_type
        // value to carry back. The hub is then built from the intent the caller started.
        SignInActivity.start(caller, MainActivity::class.java, "new_intent_type_sign_in", MyTrackerAdjust.Path.MAIN)
        val hub = Robolectric.buildActivity(SignInActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        hub.binding.loginButton.performClick()
        return Robolectric.buildActivity(EmailSignInActivity::class.java, shadowOf(hub).nextStartedActivity).setup().get()
    }

    private fun signIn(activity: EmailSignInActivity, password: String) {
        activity.binding.emailInput.setText(email)
        activity.binding.passwordInput.setText(password)
        shadowOf(Looper.getMainLooper()).idle()
        // Checking that the button is enabled first ensures the click below cannot be silently
        // ignored by a disabled button.
        assertTrue(activity.binding.signInButton.isEnabled)
        activity.binding.signInButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSignedUpUserSignsInAndReturnsToTheCallingScreen() {
        val activity = startEmailSignIn()
        // the e-mail field is labelled for the user
        assertEquals("Email", activity.findViewById<TextView>(R.id.tv_email_title).text.toString())
        signIn(activity, "Staypia1!")

        val back = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component!!.className)
        // The flags must equal exactly this pair: CLEAR_TOP with SINGLE_TOP, which brings back an
        // existing MainActivity instead of stacking a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, back.flags)
        assertEquals("new_intent_type_sign_in", back.getStringExtra("new_intent_type"))
        assertEquals(email, Amplify.Auth.currentUser.username)
    }

    @Test
    fun aWrongPasswordShowsTheIncorrectCredentialsAlert() {
        val activity = startEmailSignIn()
        signIn(activity, "Wrong123!")

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.email_sign_in_incorrect_email_address_or_password),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Nothing is started, so the user stays on the sign-in screen.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aPasswordWithoutASpecialCharacterKeepsSignInOffAndShowsTheRule() {
        val activity = startEmailSignIn()
        activity.binding.emailInput.setText(email)
        // Nine characters with letters and digits but no special character, so only the
        // special-character rule fails.
        activity.binding.passwordInput.setText("Staypia12")
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.binding.signInButton.isEnabled)
        assertEquals(activity.getString(R.string.email_sign_in_please_enter_8_20_characters_including_numbers_and_special_characters),
            activity.binding.passwordLayout.error.toString())
    }
}
