/*
 * Opens the Your page tab of MainActivity under Robolectric, once signed out and once after a
 * fresh sign-up and sign-in. It checks which layout the tab shows and where its controls lead.
 * After each test Amplify signs out, so the next test starts without a user.
 */
package yourpage

import android.app.Activity
import android.os.Looper
import android.view.View
import app.auth.SignIn
import app.auth.SignUp
import com.amplifyframework.core.Amplify
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.tapInWindow
import com.valrevo.staypia.ui.account.signin.SignInActivity
import com.valrevo.staypia.ui.main.MainActivity
import io.reactivex.rxjava3.core.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class YourpageJobTest {

    @After
    fun signOut() = Amplify.Auth.signOut({}, {})

    private fun openYourPage(): Pair<MainActivity, YourpageFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity starts an activity for a result at launch; feeding RESULT_OK back for that
        // Intent lets it carry on as if that screen had finished.
        val splash = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(splash.intent, Activity.RESULT_OK, null)
        // Selecting the tab by id and idling the main looper lets the fragment be committed, so it
        // can then be found by tag; a missing fragment fails the cast.
        activity.binding.bottomNavigation.selectedItemId = R.id.menu_your_page
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.findFragmentByTag("YourpageFragment") as YourpageFragment
    }

    @Test
    fun signedOutTheTabShowsTheSignInPromptLeadingToSignIn() {
        val (activity, page) = openYourPage()

        assertEquals(View.VISIBLE, page.binding.headerLayout.visibility)
        assertEquals(View.GONE, page.binding.contentLayout.visibility)
        assertEquals(false, page.binding.actionButton.isShown) // "Edit profile" is for a signed-in user
        // tapped where it is drawn: nothing on the page may lie over it
        page.binding.root.findViewById<View>(R.id.v_auto_2).tapInWindow()
        // The tap is not followed into the sign-in screen; the recorded Intent is checked for its
        // target class and its extra.
        val signIn = shadowOf(activity).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, signIn.component!!.className)
        assertEquals("new_intent_type_sign_in", signIn.getStringExtra("new_intent_type"))
    }

    @Test
    fun signedInTheTabShowsTheUserAndTheAccountMenu() {
        // A random address gives each run a new account, so sign-up does not meet an address
        // already registered on the shared backend.
        val email = "traveller-${UUID.randomUUID()}@example.com"
        // SignUp and SignIn serve as the Observable's subscribe action; blockingFirst waits for
        // the first emission, so the user is signed in before the tab is opened.
        Observable.create(SignUp(email, "Secret-pass1", true, false, "KR")).blockingFirst()
        Observable.create(SignIn(email, "Secret-pass1")).blockingFirst()

        val (_, page) = openYourPage()

        assertEquals(View.GONE, page.binding.headerLayout.visibility)
        assertEquals(View.VISIBLE, page.binding.contentLayout.visibility)
        // A new account with no name shows its email where the name goes.
        assertEquals(email, page.binding.nameText.text.toString())
        // A user who has not entered a name yet is asked to set up the profile.
        com.valrevo.staypia.ui.JobSession.waitFor { page.binding.countText.text.isNotEmpty() }
        assertEquals(page.getString(R.string.my_set_your_profile), page.binding.countText.text.toString())
    }
}
