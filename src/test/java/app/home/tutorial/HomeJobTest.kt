package app.home.tutorial

import com.valrevo.staypia.ui.JobSession
import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import android.os.Looper
import android.view.View
import app.home.adapters.ReviewsFromInfluencersAdapter
import app.home.adapters.HotelsOfCountryAdapter
import app.databinding.HotelItemBinding3
import com.valrevo.staypia.ui.layOut
import com.valrevo.staypia.ui.tapOnScreen
import app.ui.search.SearchFromType
import citycountry.CityOfCountryAdapter
import citycountry.CityOfCountryFragment
import com.valrevo.staypia.R
import com.valrevo.staypia.StaypiaApp
import data.entity.SearchHistoryEntity
import io.reactivex.rxjava3.schedulers.Schedulers
import com.valrevo.staypia.ui.account.signin.SignInActivity
import com.valrevo.staypia.ui.main.MainActivity
import com.valrevo.staypia.ui.search.SearchActivity
import com.valrevo.staypia.ui.search_result.SearchResultActivity
import com.amplifyframework.core.Amplify
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import com.valrevo.staypia.ui.tapInWindow
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class HomeJobTest {

    @Test
    fun theHomeTabLoadsTheMainContentsAndOpensTheSearchAndTheResults() {
        // A trending hotel on the (signed-out) wish list; an earlier class may have left a user signed in
        Amplify.Auth.signOut({}, {})
        StaypiaApp.instance.wishListCache.setWishHotelCodes(listOf("1001"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val splash = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(splash.intent, Activity.RESULT_OK, null)
        val home = activity.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
        JobSession.waitFor { home.homeViewModel.reviews.value != null }

        // The influencer reviews and trending hotels come from module/mobile_main_v1.
        assertEquals(listOf("seoul.walker", "beachlife"), home.homeViewModel.reviews.value!!.map { it.influencerId })
        assertTrue(home.homeViewModel.popular.value!!.isNotEmpty())
        // shows as wished; the others do not.
        assertEquals(listOf("1001"), home.homeViewModel.popular.value!!.filter { it.isWishHotel }.map { it.id })
        // the rating is the score after the comma of the hotel's review sentiment
        assertEquals(9.1f, home.homeViewModel.popular.value!!.first { it.id == "1001" }.guestRating)
        // a trending hotel's rating label sits in its badge, which hides when the hotel has no rating
        val trending = home.binding.sectionB.recyclerView
        JobSession.waitFor { (trending.adapter?.itemCount ?: 0) > 0 }
        trending.layOut()
        val row = (trending.findViewHolderForAdapterPosition(0) as HotelsOfCountryAdapter.HotelsOfCountryViewHolder).binding as HotelItemBinding3
        assertTrue(row.ratingText2.isShown)
        row.setItem(home.homeViewModel.popular.value!![0].copy(guestRating = null))
        row.executePendingBindings()
        assertFalse(row.ratingText2.isShown)

        // Section A pages through the country's cities; a city's card opens its results.
        JobSession.waitFor { home.childFragmentManager.findFragmentByTag("f0")?.view != null }
        assertEquals(home.homeViewModel.cityOfCountry.value, (home.binding.sectionA.pager.adapter as CityOfCountryAdapter).cities)
        // the selected city names the line above the pager
        val firstCity = home.homeViewModel.cityOfCountry.value!![0].cityName
        assertEquals(activity.getString(R.string.home_best_hotel_deals_in_s, firstCity), home.binding.sectionA.descText.text.toString())
        // the card shows one of the city's hotels (it turns through them) with the price of the hotel's first rate
        val card = (home.childFragmentManager.findFragmentByTag("f0") as CityOfCountryFragment).binding
        val hotel = home.homeViewModel.cityOfCountry.value!![0].hotels.first {
            "$" + app.misc.ThousandsFormatter.formatThousands(Math.round(it.rates[0].totalRate)) + "~" == card.discountText.text.toString() }
        // a price line shows only while the hotel has a rate for it
        assertTrue(card.discountText.isShown)
        assertEquals(hotel.rates.size >= 4, card.addressText.isShown)
        card.getRoot().tapOnScreen() // the card, at its centre (not only its price strip)
        assertEquals(home.homeViewModel.cityOfCountry.value!![0].cityName, shadowOf(activity).nextStartedActivity.getStringExtra("place_name"))

        // A recent search's close icon deletes it from the stored history.
        val stayFrom = LocalDate.now().plusDays(3)
        home.homeViewModel.searchRepository.searchHistoryDao.saveProfile(
            SearchHistoryEntity("7", "Tokyo", "city:201", "city", null, stayFrom, stayFrom.plusDays(1), "2", null)
        ).subscribeOn(Schedulers.io()).blockingAwait()
        JobSession.waitFor { home.homeViewModel.recentSearches.value?.size == 1 }
        val recent = home.binding.sectionD.recyclerView
        // the list's adapter diffs off the main thread, so its row comes a moment after the value
        JobSession.waitFor { recent.adapter?.itemCount == 1 }
        recent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        recent.layout(0, 0, 1080, recent.measuredHeight)
        recent.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_close).performClick()
        JobSession.waitFor { home.homeViewModel.recentSearches.value?.isEmpty() == true }
        assertTrue(home.homeViewModel.recentSearches.value!!.isEmpty())

        // The search box opens the search hub, marked as coming from the main screen.
        home.binding.bottomCard.performClick()
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        assertEquals(SearchFromType.MAIN, search.getSerializableExtra("search_from_type_key"))

        // "Go to the city" of an influencer review opens the results for a one-night stay 15 days on.
        val reviews = home.binding.sectionF.recyclerView
        JobSession.waitFor { reviews.adapter?.itemCount == 2 }
        reviews.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        reviews.layout(0, 0, 1080, reviews.measuredHeight)
        // the section's title heads its list
        val section = home.binding.sectionF.root
        section.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        section.layout(0, 0, 1080, section.measuredHeight)
        assertTrue(section.findViewById<View>(R.id.tv_reviews_from_influencers_title).bottom <= reviews.top)
        val holder = reviews.findViewHolderForAdapterPosition(0) as ReviewsFromInfluencersAdapter.ReviewViewHolder
        holder.binding.button.performClick()
        val results = shadowOf(activity).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, results.component!!.className)
        assertEquals(home.homeViewModel.reviews.value!![0].city, results.getStringExtra("place_name"))
        assertEquals(LocalDate.now().plusDays(15), results.getSerializableExtra("check_in"))
        assertEquals(LocalDate.now().plusDays(16), results.getSerializableExtra("check_out"))

        // Signed out, a trending hotel's heart asks to sign in first; "sign in" opens the sign-in hub.
        HotelWishToggleHandler(home)(0, home.homeViewModel.popular.value!![0])
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val signIn = shadowOf(activity).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, signIn.component!!.className)
        assertEquals("new_intent_type_sign_in_with_wish", signIn.getStringExtra("new_intent_type"))
    }

    @Test
    fun theFirstVisitShowsTheTouchAndSwipeCoachMarksAndThenCompletesTheTutorial() {
        // animation frames wait for the clock, as on a phone, instead of running to their end at once
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        val splash = shadowOf(activity).nextStartedActivityForResult
        val home = activity.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
        val touch = activity.binding.tabWishlist.root
        val swipe = activity.binding.tabTrips.root
        val looper = shadowOf(Looper.getMainLooper())
        // the clock moves in steps of 100 ms, as in the start (a single long step would hold an animation's first frame to its end)
        val idle = { ms: Long -> repeat((ms / 100).toInt()) { looper.idleFor(Duration.ofMillis(100)) } }
        // Main pauses behind the splash, as on a phone: the touch coach mark that began stops, to play whole once Home shows
        main.pause()
        idle(1500)
        assertFalse(touch.isShown)
        shadowOf(activity).receiveResult(splash.intent, Activity.RESULT_OK, null)
        main.resume()
        shadowOf(activity).clearNextStartedActivities()

        // The touch coach mark fades in over the whole window and takes the tap meant for the search box
        idle(600)
        assertTrue(touch.isShown)
        assertEquals(activity.binding.root.width to activity.binding.root.height, touch.width to touch.height)
        home.binding.bottomCard.tapInWindow()
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // and the bottom bar's, so the tutorial can't be left for another tab
        activity.binding.bottomNavigation.findViewById<View>(R.id.menu_your_page).tapInWindow()
        assertEquals(R.id.menu_home, activity.binding.bottomNavigation.selectedItemId)
        // back waits for the tutorial
        activity.onBackPressed()
        assertEquals(null, ShadowToast.getLatestToast())

        // it lasts its 3 s from when Home shows, then the swipe coach mark, after which (not before) the tutorial is complete
        idle(2300)
        assertTrue(touch.isShown)
        idle(700)
        assertFalse(touch.isShown)
        assertTrue(swipe.isShown)
        assertTrue(swipe.height > 0)
        assertFalse(StaypiaApp.instance.preferences.getBoolean("prefs_key_home_tutorial_complete", false))
        idle(4500)
        assertFalse(swipe.isShown)
        assertTrue(StaypiaApp.instance.preferences.getBoolean("prefs_key_home_tutorial_complete", false))

        // The search box now takes the tap, and back asks for a second press to leave
        home.binding.bottomCard.tapInWindow()
        assertEquals(SearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.onBackPressed()
        assertEquals(activity.getString(R.string.main_click_back_button_again_to_finish), ShadowToast.getTextOfLatestToast())
    }
}
