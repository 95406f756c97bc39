/*
 * Runs e-mail sign-up through the fragments of one EmailSignUpActivity. enterEmail opens it from
 * the sign-in hub's titleText, types the address and taps next. For a taken address the container
 * keeps the e-mail page and an alert shows; for a new one the password page follows. The full run
 * then goes through the password page, PolicyAgreementFragment, the nationality picker and the
 * required check. It ends by expecting MainActivity started with the hub's new_intent_type, and an
 * Amplify user whose attributes hold the picked nationality and the service agreement. page reads
 * whichever fragment the container holds at that moment, so every step reads it again.
 */
package com.valrevo.staypia.ui.account.signup

import com.valrevo.staypia.ui.JobSession
import android.app.Activity
import android.os.Looper
import android.widget.TextView
import app.databinding.EmailSignUpBinding
import app.databinding.EmailSignUpBinding3
import app.databinding.EmailSignUpBinding6
import app.ui.picker.ListPickerBottomSheet
import com.amazonaws.mobile.client.AWSMobileClient
import com.amplifyframework.core.Amplify
import com.valrevo.staypia.R
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.account.signin.SignInActivity
import com.valrevo.staypia.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.valrevo.staypia.ui.tapOnScreen
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.signup.email.EmailSignUpBackFragment
import ui.signup.email.EmailSignUpFragment
import ui.signup.email.PolicyAgreementFragment
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class EmailSignUpJobTest {

    /** The sign-in hub's sign-up link, then the e-mail page's next: the address is checked against the accounts. */
    private fun enterEmail(email: String): EmailSignUpActivity {
        // the screen before, e.g. the Your page tab or a hotel's heart
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        SignInActivity.start(caller, MainActivity::class.java, "new_intent_type_sign_in", MyTrackerAdjust.Path.MAIN)
        val hub = Robolectric.buildActivity(SignInActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        hub.binding.titleText.tapOnScreen()
        val activity = Robolectric.buildActivity(EmailSignUpActivity::class.java, shadowOf(hub).nextStartedActivity).setup().get()
        // The cast fails unless the first page in the container is EmailSignUpFragment.
        val emailPage = (page(activity) as EmailSignUpFragment).binding as EmailSignUpBinding
        emailPage.etEmail.setText(email)
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing waits here; each caller waits for the outcome it expects.
        emailPage.loadingButton.tapOnScreen() // the row's centre presses its button
        return activity
    }

    private fun page(activity: EmailSignUpActivity) = activity.supportFragmentManager.findFragmentById(activity.binding.container.id)

    @Test
    fun anAddressWithAnAccountShowsTheAlreadyExistsAlert() {
        val activity = enterEmail("alice@example.com")
        JobSession.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(activity.getString(R.string.email_register_user_with_email_already_exists),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The alert leaves the user on the e-mail page.
        assertTrue(page(activity) is EmailSignUpFragment)
    }

    @Test
    fun anEmailPasswordAndNationalitySignUpAndSignInTheNewUser() {
        val email = "new-${UUID.randomUUID()}@example.com"
        val activity = enterEmail(email)
        // A local shorthand that reads the container again on each call, since the page changes
        // after each step.
        fun page() = page(activity)
        JobSession.waitFor { page() is EmailSignUpBackFragment }

        // password page: password and its confirmation
        val passwordPage = (page() as EmailSignUpBackFragment).binding as EmailSignUpBinding6
        // emailInput on this page takes the second copy of the password.
        passwordPage.emailInput.setText("Staypia1!")
        passwordPage.passwordInput.setText("Staypia1!")
        shadowOf(Looper.getMainLooper()).idle()
        passwordPage.submitButton.tapOnScreen()
        JobSession.waitFor { page() is PolicyAgreementFragment }

        // agreement page: nationality from the picker, the required terms, sign up
        val policy = page() as PolicyAgreementFragment
        val policyPage = policy.binding as EmailSignUpBinding3
        policyPage.firstCard.tapOnScreen()
        JobSession.waitFor { policy.childFragmentManager.fragments.any { it is ListPickerBottomSheet } }
        val picker = policy.childFragmentManager.fragments.filterIsInstance<ListPickerBottomSheet>().single()
        // Calls the selection callback directly with index 0 instead of tapping a row; !! fails if
        // the sheet has no callback set.
        picker.onItemSelected!!.invoke(0)
        // Index 0 of cachedTerms is the entry just picked, so its code is the value the user
        // attribute must hold.
        val nationality = policy.viewModel.cachedTerms!![0].code
        policyPage.firstCheckBox.tapOnScreen()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(policyPage.signUpButton.isEnabled)
        policyPage.signUpButton.tapOnScreen()

        // peek does not consume the intent, so nextStartedActivity below still returns it.
        JobSession.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val back = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component!!.className)
        assertEquals("new_intent_type_sign_in", back.getStringExtra("new_intent_type"))
        // The new user ends up signed in, with the address as the username.
        assertEquals(email, Amplify.Auth.currentUser.username)
        val attributes = AWSMobileClient.getInstance().userAttributes
        assertEquals(nationality, attributes["custom:nationality"])
        assertEquals("true", attributes["custom:agree_service"])
    }
}
