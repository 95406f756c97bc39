/*
 * Runs the side effects of the user landing on a pager page. On the feed page, it logs a screen
 * view with the current page number and turns paging and main scroll back on. On the profile page,
 * it reads the feed item at that page number to log two tracking events. It then turns paging and
 * main scroll off and moves an unfinished tutorial on. Other positions do nothing.
 */
package app.main.bucketlist

import androidx.viewpager2.widget.ViewPager2
import com.valrevo.staypia.core.utils.ga.MyScreenTracker
import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust

class BucketPageChangeListener(private val owner: BucketListFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        if (position == 0) {
            MyScreenTracker.BucketList.screen_view_bucketlist(
                owner.bucketListViewModel.pageNumber
            )
            owner.bucketListViewModel.setPagingEnabled(true)
            owner.mainViewModel.setScrollEnabled(true)
        } else if (position == 1) {
            val viewModel = owner.bucketListViewModel
            // With no value in itemsState, feedData is null, so both trackers are skipped while
            // paging and scroll are still turned off.
            val feedData = viewModel.itemsState.value?.get(viewModel.pageNumber)

            if (feedData != null) {
                // Both trackers read the item's first data entry. An empty list sends 0 and empty
                // text instead.
                MyTracker.Bucketlist.click_main_bucket_view_profile(
                    viewModel.pageNumber,
                    feedData.moduleType,
                    feedData.data.firstOrNull()?.cdIdx ?: 0,
                    feedData.data.firstOrNull()?.staypiaCityName ?: "",
                    feedData.data.firstOrNull()?.countryName ?: "",
                )
            }

            if (feedData != null) {
                MyTrackerAdjust.BucketList.aj_contents_view(
                    feedData.data.firstOrNull()?.cdIdx ?: 0,
                    feedData.data.firstOrNull()?.countryCode ?: "",
                    feedData.data.firstOrNull()?.staypiaCityName ?: "",
                    if(feedData.moduleType == "recommend_city_video") MyTrackerAdjust.Path.MAIN_CITY else MyTrackerAdjust.Path.MAIN_BUCKET
                )
            }

            // With swipes off on the profile page, the fragment leaves it through its CloseEvent
            // handling or when it is hidden and shown again.
            owner.bucketListViewModel.setPagingEnabled(false)
            owner.mainViewModel.setScrollEnabled(false)
            // Turning to the profile page is the step the swipe-left guide asks for; it completes the tutorial.
            if (!owner.tutorialViewModel.tutorialComplete) owner.tutorialViewModel.postEvent(UiEvent.Guide)
        }
    }
}
