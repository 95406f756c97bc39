package com.valrevo.staypia.ui.account.delete

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.amazonaws.mobile.client.AWSMobileClient
import com.amplifyframework.core.Amplify
import com.google.android.material.button.MaterialButton
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.JobSession
import com.valrevo.staypia.ui.main.MainActivity
import com.valrevo.staypia.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DeleteAccountJobTest {

    companion object {
        private const val EMAIL = "t7-delete@example.com"
        private const val OTHER = "t7-keep@example.com"

        /** A fresh account, on the backend only as the token's user (JobSession's would be the seed's alice). */
        @JvmStatic @BeforeClass fun signUp() {
            for (email in listOf(EMAIL, OTHER)) AWSMobileClient.getInstance().signUp(email, JobSession.PASSWORD, mapOf("email" to email))
        }
    }

    private fun pressOk() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aReasonAndTheRightPasswordDeleteTheAccountAndGoHome() {
        JobSession.signIn(EMAIL)
        // settings row 6 starts it
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.binding.deleteAccountRow.performClick()
        val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()

        activity.binding.optionGroup.check(R.id.rb_delete_type_2)
        // the reason's length is counted beside it
        assertEquals(activity.viewModel.passwordText.value!!.length.toString(), activity.viewModel.passwordValid.value)
        activity.binding.passwordInput.setText(JobSession.PASSWORD)
        assertTrue(JobSession.waitFor { activity.viewModel.isSubmitEnabled.value == true })
        // the loading button's own button takes the click
        activity.binding.secondButton.touchables.single { it is MaterialButton }.performClick()
        assertTrue(JobSession.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        pressOk()
        assertTrue(JobSession.waitFor { activity.viewModel.deleteCompleted.value != null })
        assertNull(Amplify.Auth.currentUser)
        pressOk()

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheAccountStays() {
        JobSession.signIn(OTHER)
        val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()
        activity.binding.optionGroup.check(R.id.rb_delete_type_1)
        activity.binding.passwordInput.setText("Wr0ngPass!")
        assertTrue(JobSession.waitFor { activity.viewModel.isSubmitEnabled.value == true })
        activity.binding.secondButton.touchables.single { it is MaterialButton }.performClick()

        assertTrue(JobSession.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals(activity.getString(R.string.delete_account_please_confirm_your_password),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        assertNull(activity.viewModel.proceedEvent.value)
        assertEquals(OTHER, Amplify.Auth.currentUser.username)
    }
}
