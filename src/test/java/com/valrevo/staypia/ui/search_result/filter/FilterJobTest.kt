/*
 * Exercises the filter screen under Robolectric. It opens with a Filter parcelable, or with none,
 * lists five option rows and, on Apply, finishes with RESULT_OK and the chosen filter in the
 * "filter" extra. The tests read both the bound views and the view model's itemsLiveData, whose
 * rows sit at fixed positions: price 0, hotel ratings 1, user ratings 2, accommodation types 3 and
 * other features 4. The star options ratingTwo, ratingSix and the rest map to values one less than
 * their ordinal: ratingTwo gives 1 and ratingSix gives 5. The last test pairs the screen with the
 * results screen to check the applied-picks count on its button.
 */
package com.valrevo.staypia.ui.search_result.filter

import com.valrevo.staypia.ui.JobSession
import com.valrevo.staypia.ui.layOut
import com.valrevo.staypia.R
import androidx.recyclerview.widget.RecyclerView
import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.model.Filter
import app.model.Price
import app.model.StarRating
import app.model.UserRating
import app.search.filter.SearchFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.valrevo.staypia.ui.tapOnScreen
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ug.filter.FilterRatingViewHolder

/**
 * The shared filter carries one selected star rating of value 3. So the screen opens with the
 * fourth of six star flags set, and tapping ratingSix returns the values 3 and 5.
 */
@RunWith(RobolectricTestRunner::class)
class FilterJobTest {

    /** What the results hand back after three stars were applied: the ranges and the picked options only. */
    private val filter = Filter(Price(100f, 300f, 0f, 500f, 10f, "$"), UserRating(5f, 10f, 5f, 10f),
        listOf(StarRating(3, 3, true)), emptyList(), emptyList())

    @Test
    fun choosingFiveStarsAndApplyingReturnsTheFilterToTheResults() {
        val app = RuntimeEnvironment.getApplication()
        // the intent SearchResultFilterObserver builds for the results' filter menu
        val intent = Intent(app, FilterActivity::class.java).putExtra("filter", filter).putExtra("place_name", "Seoul")
        val activity = Robolectric.buildActivity(FilterActivity::class.java, intent).setup().get()

        // Rows are bound after layout, so the ratings view holder is awaited before it is used.
        val ratings = JobSession.waitForValue { activity.binding.optionList.findViewHolderForAdapterPosition(1) } as FilterRatingViewHolder
        assertEquals(5, activity.binding.optionList.adapter!!.itemCount)
        // the price slider can be seen and grabbed, and the star options sit under their title
        assertTrue(activity.binding.optionList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.range_slider).height > 0)
        // The first rating option must start at or below the bottom edge of the title.
        assertTrue(ratings.itemView.findViewById<android.view.View>(R.id.tv_title).bottom <= ratings.itemView.findViewById<android.view.View>(R.id.partial_filter_hotel_ratings_1).top)
        // the rows open with the results' pick among every option
        assertEquals(listOf(false, false, false, true, false, false),
            (activity.binding.viewModel!!.itemsLiveData.value!![1] as SearchFilter.HotelRatings).starRatings.map { it.selected })
        // Adds value 5 to the value 3 that was handed in.
        ratings.binding.ratingSix.root.tapOnScreen()
        // the user-ratings slider spans the ratings' range, 5 to 10
        val userRatings = activity.binding.optionList.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<com.valrevo.staypia.ui.view.StaypiaRangeSliderView>(R.id.range_slider)
        // The slider's absolute ends come from the handed-in UserRating range, 5 to 10.
        assertEquals(5f to 10f, userRatings.absoluteMinValue to userRatings.absoluteMaxValue)
        activity.binding.applyButton.tapOnScreen()
        // Lets the click's finish and setResult run before the activity state is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getParcelableExtra<Filter>("filter")!!
        // the picked options only, as the results count them
        assertEquals(listOf(3, 5), result.starRatings.map { it.value })
        // The price minimum of 100 passes through unchanged from the handed-in filter.
        assertEquals(100f, result.pricePerNight.minValue)
    }

    @Test
    fun withNoFilterFromTheResultsTheScreenStartsFromTheDefaultOfTheAssets() {
        // the results hand no filter over before the first one is applied
        val intent = Intent(RuntimeEnvironment.getApplication(), FilterActivity::class.java).putExtra("place_name", "Seoul")
        val activity = Robolectric.buildActivity(FilterActivity::class.java, intent).setup().get()
        // With no filter extra, the rows arrive later, so the items are awaited rather than read
        // directly.
        val items = JobSession.waitForValue { activity.binding.viewModel!!.itemsLiveData.value }
        assertEquals(500f, (items[0] as SearchFilter.PricePerNight).pricePerNight.maxValue)
        assertEquals(listOf("Free WiFi", "Swimming pool", "Parking", "Fitness center", "Breakfast"),
            (items[4] as SearchFilter.OtherFeatures).facilities.map { it.name })

        // A tapped star rating is drawn apart from the others.
        val list = activity.binding.optionList
        val ratings = JobSession.waitForValue { list.findViewHolderForAdapterPosition(1) } as FilterRatingViewHolder
        ratings.binding.ratingTwo.root.tapOnScreen()
        val (picked, other) = listOf(ratings.binding.ratingTwo.root, ratings.binding.ratingThree.root).map { it as com.google.android.material.card.MaterialCardView }
        // Advances the looper 50 ms at a time until the two cards' stroke colors differ, so posted
        // or animated redraws can finish. The picked card must also have a visible stroke.
        assertTrue(JobSession.waitFor { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); picked.strokeColor != other.strokeColor } && picked.strokeWidth > 0)

        // The facilities are listed as rows; a tapped row is chosen and handed back with Apply.
        list.scrollToPosition(4) // the user scrolls down to them
        // scrollToPosition only requests the scroll, so the looper is advanced in 20 ms steps
        // until row 4 is bound.
        val facilities = JobSession.waitForValue { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); list.findViewHolderForAdapterPosition(4) }.itemView.findViewById<RecyclerView>(R.id.rv_other_features_list)
        // The nested facilities list fills its children after its own layout, so the first row is
        // awaited too.
        JobSession.waitForValue { facilities.getChildAt(0) }.tapOnScreen()
        activity.binding.applyButton.tapOnScreen()
        shadowOf(Looper.getMainLooper()).idle()
        val result = shadowOf(activity).resultIntent.getParcelableExtra<Filter>("filter")!!
        assertEquals(listOf("Free WiFi"), result.facilities.map { it.name })
        // Only the tapped ratingTwo (value 1) comes back, so no star was chosen in the starting
        // filter.
        assertEquals(listOf(1), result.starRatings.map { it.value })
    }

    @Test
    fun aTappedOptionShowsAsChosenAndResetClearsIt() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FilterActivity::class.java).putExtra("filter", filter).putExtra("place_name", "Seoul")
        val activity = Robolectric.buildActivity(FilterActivity::class.java, intent).setup().get()
        val ratings = JobSession.waitForValue { activity.binding.optionList.findViewHolderForAdapterPosition(1) } as FilterRatingViewHolder
        // Reads the chosen star values from the view model, in option order, not from the views.
        fun chosen() = (activity.binding.viewModel!!.itemsLiveData.value!![1] as SearchFilter.HotelRatings).starRatings.filter { it.selected }.map { it.value }

        ratings.binding.ratingTwo.root.tapOnScreen()
        shadowOf(Looper.getMainLooper()).idle()
        // The handed-in value 3 plus the tapped ratingTwo value 1, listed in option order.
        assertEquals(listOf(1, 3), chosen())
        activity.binding.resetButton.tapOnScreen()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Int>(), chosen())
        // the price range opens again to its ends
        val price = (activity.binding.viewModel!!.itemsLiveData.value!![0] as SearchFilter.PricePerNight).pricePerNight
        // Reset returns both price ends to their limits as well as clearing the picks.
        assertTrue(price.isMinAtLimit && price.isMaxAtLimit)
    }

    @Test
    fun theResultsCountTheAppliedPicksAndResetEndsTheCount() {
        val results = com.valrevo.staypia.ui.search_result.SearchResultJobTest.startResults()
        // Opens the filter from the results' button, acts on the screen, applies, and hands the
        // result back to the results.
        fun roundTrip(act: (FilterActivity) -> Unit) {
            // the menus take no choice while the results load
            JobSession.waitFor { results.viewModel.loading.value != true && results.viewModel.isRefreshing.value != true }
            // On the results screen this button opens the filter and shows the count of applied
            // picks.
            results.binding.applyButton.tapOnScreen()
            val started = shadowOf(results).nextStartedActivityForResult
            val screen = Robolectric.buildActivity(FilterActivity::class.java, started.intent).setup().get()
            JobSession.waitForValue { screen.binding.optionList.findViewHolderForAdapterPosition(1) }
            act(screen)
            screen.binding.applyButton.tapOnScreen()
            shadowOf(Looper.getMainLooper()).idle()
            // Delivers the result by hand, because Robolectric does not route results between
            // activities built separately.
            shadowOf(results).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Counts the picks across star ratings, property types and facilities; the price and
        // user-rating sliders are not counted.
        fun picked(screen: FilterActivity) = screen.binding.viewModel!!.itemsLiveData.value!!.let { items ->
            (items[1] as SearchFilter.HotelRatings).starRatings.count { it.selected } +
                (items[3] as SearchFilter.AccommodationType).propertyTypes.count { it.isSelected } +
                (items[4] as SearchFilter.OtherFeatures).facilities.count { it.isSelected } }

        // two star ratings, two property types and one facility
        roundTrip { screen ->
            val ratings = screen.binding.optionList.findViewHolderForAdapterPosition(1) as FilterRatingViewHolder
            ratings.binding.ratingTwo.root.performClick()
            ratings.binding.ratingSix.root.performClick()
            val list = screen.binding.optionList
            // The nested lists create their child rows only after layout, so each list is laid out
            // before a child is clicked.
            list.layOut()
            val types = list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<RecyclerView>(R.id.rv_accommodation_type_list)
            types.layOut()
            types.getChildAt(0).performClick()
            types.getChildAt(1).performClick()
            val facilities = list.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<RecyclerView>(R.id.rv_other_features_list)
            facilities.layOut()
            facilities.getChildAt(0).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Two stars, two property types and one facility make 2 + 2 + 1 = 5, which is formatted
        // into the count label.
        assertEquals(String.format(results.getString(R.string.search_result_filter_s), 5), results.binding.applyButton.text.toString())

        // reopened, the filter shows the five picks; Reset clears them and Apply ends the count
        roundTrip { screen ->
            assertEquals(5, picked(screen))
            screen.binding.resetButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Reset clears every counted pick in the view model before Apply sends the filter
            // back.
            assertEquals(0, picked(screen))
        }
        // With zero picks, the results button shows the plain label without a count.
        assertEquals(results.getString(R.string.search_result_filter), results.binding.applyButton.text.toString())
    }
}
