/*
 * Tests the profile editor that AccountActivity opens, against a local backend with one account
 * that the tests share. A first name typed as "Jane" is saved in capitals to the preferences and
 * read back on Your page and in a newly opened editor. A nationality picked in a
 * ListPickerBottomSheet is saved and read back. A recreated screen keeps exactly one editor.
 * openEditProfile expects the "EditProfileFragment" fragment to exist right after setup. Values
 * saved by one test stay on the backend for the others.
 */
package com.valrevo.staypia.ui.main.yourpage.account

import android.app.Activity
import android.content.Intent
import app.editprofile.EditProfileFragment
import yourpage.YourpageFragment
import backend.BackendServer
import com.valrevo.staypia.R
import com.valrevo.staypia.StaypiaApp
import com.valrevo.staypia.ui.JobSession
import com.valrevo.staypia.ui.layOut
import app.ui.picker.ListPickerBottomSheet
import com.valrevo.staypia.ui.main.MainActivity
import com.valrevo.staypia.ui.tapInWindow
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EditProfileJobTest {

    companion object {
        private const val EMAIL = "t7-profile@example.com"
        private lateinit var server: BackendServer

        @JvmStatic @BeforeClass fun startServer() { server = JobSession.startBackend(EMAIL) }

        @JvmStatic @AfterClass fun stopServer() = server.stop()
    }

    /** Edit profile as AccountActivity opens it, from MyPageBinding's intent unless another is given. */
    private fun openEditProfile(intent: Intent = Intent(RuntimeEnvironment.getApplication(), AccountActivity::class.java)): Pair<AccountActivity, EditProfileFragment> {
        // The cast throws if setup does not add the tagged fragment synchronously.
        val activity = Robolectric.buildActivity(AccountActivity::class.java, intent).setup().get()
        return activity to activity.supportFragmentManager.findFragmentByTag("EditProfileFragment") as EditProfileFragment
    }

    @Test
    fun anEditedFirstNameIsSavedInCapitalsAndReadBackOnYourPageAndInEditProfile() {
        JobSession.signIn(EMAIL)
        val app = RuntimeEnvironment.getApplication() as StaypiaApp
        val (activity, fragment) = openEditProfile()
        // The profile loads asynchronously; the later checks read fields filled from it.
        assertTrue(JobSession.waitFor { fragment.editProfileViewModel.profileSubject.value != null })
        // The account screen has exactly two tabs in this test's setup.
        assertEquals(2, activity.binding.tlAccount.tabCount)
        // the e-mail field shows the account's address, without an error under it
        assertTrue(JobSession.waitFor { fragment.binding.nicknameInput.text.toString() == EMAIL })
        assertEquals(null, fragment.binding.nicknameLayout.error)

        // the gender selector stands under "Gender", and it and the phone row show on the screen with the save button
        assertTrue(fragment.requireView().findViewById<android.view.View>(R.id.tv_gender_title).bottom <= fragment.binding.genderSelector.top)
        assertTrue(fragment.binding.genderSelector.isOnScreen() && fragment.binding.includedBinding.root.isOnScreen())

        // birthInput is the field whose value is saved as the first name.
        fragment.binding.birthInput.setText("Jane")
        assertTrue(JobSession.waitFor { fragment.binding.saveButton.isEnabled })
        fragment.binding.saveButton.tapOnScreen()

        // savingLiveData turning true marks the save as done; the toast and the preference are
        // checked only after it.
        assertTrue(JobSession.waitFor { fragment.editProfileViewModel.savingLiveData.value == true })
        assertEquals(app.getString(R.string.edit_profile_edit_completed), ShadowToast.getTextOfLatestToast())
        // The typed "Jane" is stored as "JANE" under the key custom:first_ename.
        assertEquals("JANE", app.preferences.getString("custom:first_ename", null))
        activity.finish()

        // read back from the user pool: Your page's name line, then Edit profile opened from there
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first start-for-result is taken as the splash and answered with RESULT_OK so
        // MainActivity proceeds.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        // Setting selectedItemId switches the tab directly, without a tap.
        main.binding.bottomNavigation.selectedItemId = R.id.menu_your_page
        // The nullable cast yields null while the fragment is absent, so waitForValue keeps
        // polling until it appears.
        val page = JobSession.waitForValue { main.supportFragmentManager.findFragmentByTag("YourpageFragment") as YourpageFragment? }
        // The exact expected text is the first name followed by one space.
        assertTrue(JobSession.waitFor { page.binding.countText.text.toString() == "JANE " })
        page.binding.actionButton.tapInWindow()
        // The intent that Your page's action button started is passed in, so the editor opens with
        // Your page's own extras.
        val again = openEditProfile(shadowOf(main).nextStartedActivity).second
        assertTrue(JobSession.waitFor { again.binding.birthInput.text.toString() == "JANE" })
    }

    @Test
    fun aPickedNationalityShowsAndIsSaved() {
        JobSession.signIn(EMAIL)
        val (activity, fragment) = openEditProfile()
        assertTrue(JobSession.waitFor { fragment.editProfileViewModel.listSubject.value != null && fragment.editProfileViewModel.profileSubject.value != null })

        // the nationality card opens the country picker; Japan is picked there
        fragment.binding.profileCard.performClick()
        // The sheet's binding is read next, so the wait also requires its view to exist.
        val picker = JobSession.waitForValue { fragment.childFragmentManager.fragments.filterIsInstance<ListPickerBottomSheet>().firstOrNull()?.takeIf { it.view != null } }
        val rows = picker.binding.recyclerView
        // A RecyclerView creates view holders only during layout, so it is laid out before the
        // scroll and again after it. Without the second pass, findViewHolderForAdapterPosition
        // returns null for the Japan row.
        rows.layOut()
        // The index in picker.values is used as the adapter position.
        val japan = picker.values.indexOf("Japan")
        rows.scrollToPosition(japan)
        rows.layOut()
        rows.findViewHolderForAdapterPosition(japan)!!.itemView.performClick()
        // titleView is the card text that shows the picked country.
        assertTrue(JobSession.waitFor { fragment.binding.titleView.text.toString() == "Japan" })

        assertTrue(JobSession.waitFor { fragment.binding.saveButton.isEnabled })
        fragment.binding.saveButton.performClick()
        assertTrue(JobSession.waitFor { fragment.editProfileViewModel.savingLiveData.value == true })
        activity.finish()
        // saved: Edit profile opened again reads it back
        val again = openEditProfile().second
        assertTrue(JobSession.waitFor { again.binding.titleView.text.toString() == "Japan" })
    }

    @Test
    fun turningTheScreenKeepsTheProfileEditorOpen() {
        JobSession.signIn(EMAIL)
        val screen = Robolectric.buildActivity(AccountActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AccountActivity::class.java)).setup()
        // a rotation builds the screen again over its saved fragments
        screen.recreate()
        assertTrue(JobSession.waitFor { screen.get().supportFragmentManager.findFragmentByTag("EditProfileFragment")?.isResumed == true })
        // Exactly one editor means restoring the saved fragments did not add a second copy.
        assertEquals(1, screen.get().supportFragmentManager.fragments.count { it is EditProfileFragment })
    }
}
