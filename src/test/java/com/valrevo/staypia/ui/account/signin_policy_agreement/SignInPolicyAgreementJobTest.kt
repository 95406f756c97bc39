/*
 * Follows a first sign-in into the terms screen. A fresh account is signed up and signed in
 * directly, the hub is started as callers start it, and a true loginSucceeded on its view model
 * starts SignInPolicyAgreementActivity. On that screen the test waits for the nationality to load,
 * checks that it is shown and that proceed stays disabled, and taps the marketing card to enable
 * proceed. After proceed it expects the screen's view model to report success and a dialog to
 * show.
 */
package com.valrevo.staypia.ui.account.signin_policy_agreement

import com.valrevo.staypia.ui.JobSession
import com.valrevo.staypia.ui.tapInWindow
import android.app.Activity
import android.os.Looper
import app.auth.SignIn
import app.auth.SignUp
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
class SignInPolicyAgreementJobTest {

    @Test
    fun aFirstSignInAgreesToTheTermsWithTheNationalityAndIsWelcomed() {
        val email = "guest-${UUID.randomUUID()}@example.com"
        Observable.create(SignUp(email, "Staypia1!", true, false, "KR")).blockingFirst()
        // The account is created and signed in through the auth calls before any screen opens; the
        // app's own sign-in is skipped by posting loginSucceeded below.
        Observable.create(SignIn(email, "Staypia1!")).blockingFirst()
        // the screen before, e.g. the Your page tab or a hotel's heart
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        SignInActivity.start(caller, MainActivity::class.java, "new_intent_type_sign_in", MyTrackerAdjust.Path.MAIN)
        val hub = Robolectric.buildActivity(SignInActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // what the sign-in view model posts after a user's first social sign-in
        hub.viewModel.loginSucceeded.value = true
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(hub).nextStartedActivity
        assertEquals(SignInPolicyAgreementActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(SignInPolicyAgreementActivity::class.java, intent).setup().get()
        // The nationality arrives asynchronously, so its name is read only once the value is
        // non-null.
        JobSession.waitFor { activity.viewModel.selectedNationality.value != null }
        assertEquals(activity.viewModel.selectedNationality.value!!.localizedName, activity.binding.requiredText.text.toString())
        assertFalse(activity.binding.proceedButton.isEnabled)
        // the divider above the terms is a thin line, not a block pushing the terms off screen
        assertTrue(activity.findViewById<android.view.View>(com.valrevo.staypia.R.id.v_border).height in 1..4)

        // the "agree to all" card holds its check and takes the tap
        assertTrue(activity.binding.marketingCard.height > 0)
        activity.binding.marketingCard.tapInWindow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.binding.proceedButton.isEnabled)
        activity.binding.proceedButton.performClick()

        // Success is read from the agreement screen's own view model flag, not from the hub's.
        JobSession.waitFor { activity.viewModel.loginSucceeded.value == true }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
