/*
 * Starts MainActivity under Robolectric with ACTION_VIEW intents on a custom scheme and checks
 * which bottom tab, fragment or started activity each landing_type leads to. launch sets up the
 * activity and answers with RESULT_OK the splash screen the activity starts for a result. It then
 * drops any further splash starts and pumps the main looper until a test-supplied condition holds
 * or five seconds pass. The third test sends later links to the running activity through
 * newIntent, so it covers both a cold start and a warm start.
 */
package app.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.main.MainActivity
import com.valrevo.staypia.ui.search_result.SearchResultActivity
import com.valrevo.staypia.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class DeepLinkJobTest {

    /**
     * The query is appended as given, so callers pass key=value pairs already joined with &.
     * setClass sends the intent straight to MainActivity instead of resolving it by scheme.
     */
    private fun link(query: String) = Intent(Intent.ACTION_VIEW, Uri.parse("staypia://open?$query"))
        .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)

    /** Starts MainActivity with the intent, returns from the splash and waits for the config. */
    private fun launch(intent: Intent, until: (MainActivity) -> Boolean): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        // Setup is expected to have started the splash for a result; answering it lets startup
        // continue past the splash.
        val splash = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(splash.intent, Activity.RESULT_OK, null)
        // Drops queued splash starts so that the next started activity a test reads is the one the
        // link opened.
        while (shadowOf(activity).peekNextStartedActivity()?.component?.className == SplashActivity::class.java.name) {
            shadowOf(activity).nextStartedActivity
        }
        // Five-second deadline. Each pass sleeps 50 ms and then runs the pending main-looper work,
        // so results from other threads can post back. On timeout the method still returns, and
        // the test's own assertions report what is missing.
        val end = System.currentTimeMillis() + 5000
        while (!until(activity) && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return controller
    }

    @Test
    fun aYourpageLinkOpensTheAppOnTheYourPageTab() {
        val activity = launch(link("landing_type=yourpage")) {
            it.binding.bottomNavigation.selectedItemId == R.id.menu_your_page
        }.get()

        assertEquals(R.id.menu_your_page, activity.binding.bottomNavigation.selectedItemId)
        assertEquals("YourpageFragment", activity.currentFragmentTag)
    }

    @Test
    fun aSearchLinkOpensTheResultsForThePlaceAboveTheHomeTab() {
        val activity = launch(link("landing_type=search&place=place:busan&en_name=Busan")) {
            // Waits for any started activity, which is expected to be the results screen.
            shadowOf(it).peekNextStartedActivity() != null
        }.get()

        val results = shadowOf(activity).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, results.component!!.className)
        assertEquals("Busan", results.getStringExtra("place_name"))
        assertEquals("place:busan", results.getStringExtra("place_code"))
        // The link carries no dates, so the expected check-in is fifteen days from today.
        assertEquals(LocalDate.now().plusDays(15), results.getSerializableExtra("check_in"))
        assertEquals(R.id.menu_home, activity.binding.bottomNavigation.selectedItemId)
    }

    @Test
    fun aRunningAppSelectsTheTabOfANewLinkAndSendsSignedOutWishListLinksHome() {
        val controller = launch(link("landing_type=home")) { it.currentFragmentTag == "HomeFragment" }

        // newIntent hands the second link to the already running activity instead of creating a
        // new one.
        controller.newIntent(link("landing_type=bucketlist"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.menu_bucketlist, controller.get().binding.bottomNavigation.selectedItemId)

        // The wish list needs a signed-in user: signed out, the link lands on home with no screen above it
        controller.newIntent(link("landing_type=wishlist"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.menu_home, controller.get().binding.bottomNavigation.selectedItemId)
        // The check compares the class-name string, so the wish list activity class is not needed
        // at compile time here.
        assertFalse(shadowOf(controller.get()).peekNextStartedActivity()?.component?.className == "com.valrevo.staypia.ui.account.wish_list.WishListActivity")
    }
}
