/*
 * Checks the sign-in hub when it is started the way its callers start it. The social button is
 * hidden, the layout is ordered and sized, and the e-mail sign-in and sign-up buttons start their
 * activities carrying the caller's extras. startSignIn fires SignInActivity.start from a blank
 * activity and builds the hub from the intent that call produced, so the extras under test are
 * exactly the ones start wrote.
 */
package com.valrevo.staypia.ui.account.signin

import org.junit.Assert.assertTrue
import android.app.Activity
import android.view.View
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.account.email_signin.EmailSignInActivity
import com.valrevo.staypia.ui.account.signup.EmailSignUpActivity
import com.valrevo.staypia.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import com.valrevo.staypia.ui.tapOnScreen
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInJobTest {

    private fun startSignIn(): SignInActivity {
        // the screen before, e.g. the Your page tab or a hotel's heart
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        SignInActivity.start(caller, MainActivity::class.java, "new_intent_type_sign_in_with_wish", MyTrackerAdjust.Path.MAIN_CITY)
        return Robolectric.buildActivity(SignInActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    @Test
    fun theEmailButtonsOpenEmailSignInAndSignUpWithTheCallersExtras() {
        val activity = startSignIn()
        assertEquals(View.GONE, activity.binding.socialButton.visibility)
        // the toolbar heads the screen, above the sign-in buttons
        assertTrue(activity.binding.toolbar.bottom <= activity.binding.loginButton.top)

        // Continue with Google / Facebook: the button fills its row, so a finger at the row's centre presses it
        for (row in listOf(activity.binding.signInButton, activity.binding.signUpButton)) {
            // touchables.single throws unless the row holds exactly one MaterialButton, and equal
            // widths mean the row's centre falls on that button.
            assertEquals(row.width, row.touchables.single { it is com.google.android.material.button.MaterialButton }.width)
        }
        // loginButton starts e-mail sign-in; titleText, further down, starts e-mail sign-up.
        activity.binding.loginButton.tapOnScreen()
        // nextStartedActivity removes the intent it returns, so the later call sees only the
        // sign-up intent.
        val signIn = shadowOf(activity).nextStartedActivity
        assertEquals(EmailSignInActivity::class.java.name, signIn.component!!.className)
        // from_activity, new_intent_type and path_for_ga must carry the three values passed to
        // start, unchanged.
        assertEquals(MainActivity::class.java, signIn.getSerializableExtra("from_activity"))
        assertEquals("new_intent_type_sign_in_with_wish", signIn.getStringExtra("new_intent_type"))
        assertEquals(MyTrackerAdjust.Path.MAIN_CITY, signIn.getSerializableExtra("path_for_ga"))

        activity.binding.titleText.tapOnScreen()
        val signUp = shadowOf(activity).nextStartedActivity
        assertEquals(EmailSignUpActivity::class.java.name, signUp.component!!.className)
        assertEquals("new_intent_type_sign_in_with_wish", signUp.getStringExtra("new_intent_type"))
    }
}
