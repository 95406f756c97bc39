package com.valrevo.staypia.ui.main.yourpage.account

import android.content.Intent
import app.editprofile.EditProfileFragment
import backend.BackendServer
import com.google.gson.JsonParser
import com.valrevo.staypia.R
import com.valrevo.staypia.StaypiaApp
import com.valrevo.staypia.ui.JobSession
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import com.valrevo.staypia.ui.isOnScreen
import com.valrevo.staypia.ui.tapOnScreen
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import okhttp3.OkHttpClient
import okhttp3.Request

@RunWith(RobolectricTestRunner::class)
class EditProfileJobTest {

    companion object {
        private const val EMAIL = "t7-profile@example.com"
        private lateinit var server: BackendServer

        @JvmStatic @BeforeClass fun startServer() { server = JobSession.startBackend(EMAIL) }

        @JvmStatic @AfterClass fun stopServer() = server.stop()
    }

    @Test
    fun anEditedFirstNameIsSavedToTheBackendInCapitals() {
        JobSession.signIn(EMAIL)
        val app = RuntimeEnvironment.getApplication() as StaypiaApp
        // as MyPageBinding starts it
        val activity = Robolectric.buildActivity(AccountActivity::class.java, Intent(app, AccountActivity::class.java)).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("EditProfileFragment") as EditProfileFragment
        assertTrue(JobSession.waitFor { fragment.editProfileViewModel.profileSubject.value != null })
        assertEquals(2, activity.binding.tlAccount.tabCount)
        // the e-mail field shows the account's address, without an error under it
        assertTrue(JobSession.waitFor { fragment.binding.nicknameInput.text.toString() == EMAIL })
        assertEquals(null, fragment.binding.nicknameLayout.error)

        // the gender selector stands under "Gender", and it and the phone row show on the screen with the save button
        assertTrue(fragment.requireView().findViewById<android.view.View>(R.id.tv_gender_title).bottom <= fragment.binding.genderSelector.top)
        assertTrue(fragment.binding.genderSelector.isOnScreen() && fragment.binding.includedBinding.root.isOnScreen())

        fragment.binding.birthInput.setText("Jane")
        assertTrue(JobSession.waitFor { fragment.binding.saveButton.isEnabled })
        fragment.binding.saveButton.tapOnScreen()

        assertTrue(JobSession.waitFor { fragment.editProfileViewModel.savingLiveData.value == true })
        assertEquals(app.getString(R.string.edit_profile_edit_completed), ShadowToast.getTextOfLatestToast())
        assertEquals("JANE", app.preferences.getString("custom:first_ename", null))
        // read back from the backend
        val token = app.preferences.getString("prefs_key_id_token", null)!!
        val request = Request.Builder().url("http://127.0.0.1:${server.port()}/v1/user/get").header("token", token).build()
        val body = OkHttpClient().newCall(request).execute().body!!.string()
        assertEquals("JANE", JsonParser.parseString(body).asJsonObject.getAsJsonObject("attributes").get("custom:first_ename").asString)
    }
}
