/*
 * Hosts a two-page pager, with the feed at page 0 and the profile at page 1, and keeps it in step
 * with three activity-scoped view models. Open and close events from the bucket-list view model
 * flip the page. Each flip also turns the main screen's scroll on or off. Hiding the fragment
 * returns it to the feed, pauses any unfinished tutorial and blocks swipes, and showing it undoes
 * this. A page-change listener does the same bookkeeping when the user swipes.
 */
package app.main.bucketlist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ViewPagerBinding2
import com.valrevo.staypia.ui.main.MainViewModel
import com.valrevo.staypia.ui.main.bucket_list.BucketListTutorialViewModel
import com.valrevo.staypia.ui.main.bucket_list.BucketListViewModel
import app.misc.ConsumableValue
import app.observer.ObserverDispatcher

class BucketListFragment : BucketListFragmentBase<ViewPagerBinding2>() {
    companion object {
        fun newInstance() = BucketListFragment()
    }

    val bucketListViewModel: BucketListViewModel by activityViewModels()
    val tutorialViewModel: BucketListTutorialViewModel by activityViewModels()
    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * The feed page goes with main scroll on and the profile page with it off. Keep each
     * setCurrentItem paired with its scroll setting.
     */
    fun setFirstTabSelected(smoothScroll: Boolean = false) {
        binding.viewPager.setCurrentItem(0, smoothScroll)
        mainViewModel.setScrollEnabled(true)
    }

    fun setSecondTabSelected() {
        binding.viewPager.setCurrentItem(1, true)
        mainViewModel.setScrollEnabled(false)
    }

    /**
     * Showing the fragment always lands on the feed without animation. Paging follows visibility,
     * so a hidden fragment's pager ignores swipes.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setFirstTabSelected()
        }
        // A guide stands over this tab only: Reset takes it down with the tab, and its step comes
        // back with the tab.
        if (!tutorialViewModel.tutorialComplete) {
            tutorialViewModel.setState(if (hidden) UiEvent.Reset else tutorialViewModel.guide)
        }
        bucketListViewModel.setPagingEnabled(!hidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            lifecycleOwner = this@BucketListFragment
        }

        // consume() hands each event out once. Any other value, such as RefreshEvent or
        // ScrollEvent, matches no branch and is ignored here.
        bucketListViewModel.events.observe(viewLifecycleOwner) {
            when (val event = it.consume()) {
                is UiEvent.OpenEvent -> setSecondTabSelected()
                is UiEvent.CloseEvent -> setFirstTabSelected(true)
                // The feed card's profile tap and place, the profile page's back icon and its own
                // swipe switch go to the shared dispatcher's bucket-list case.
                is PlaceSelection -> ObserverDispatcher(this, 10).onChanged(ConsumableValue(event))
            }
        }

        // The fragment and the page-change listener write pagingEnabled; here it decides whether
        // user drags can move the pager.
        bucketListViewModel.pagingEnabled.observe(viewLifecycleOwner) {
            binding.viewPager.isUserInputEnabled = it
        }

        binding.viewPager.apply {
            adapter = BucketPagerAdapter(this@BucketListFragment)
            setCurrentItem(0)
            // With only two pages, this keeps the page not on screen created while the other is
            // shown.
            offscreenPageLimit = 2

            run { // Reduce the pager's drag sensitivity by tripling the inner RecyclerView's touch slop
                // The pager's inner RecyclerView and its slop are private fields, read by name
                // through reflection. For example, a slop of 8 pixels becomes 24, so a drag must
                // travel three times as far before the pager takes it.
                val recyclerView = ViewPager2::class.java.getDeclaredField("mRecyclerView")
                recyclerView.isAccessible = true
                val rView = recyclerView[this] as RecyclerView

                val touchSlop = RecyclerView::class.java.getDeclaredField("mTouchSlop")
                touchSlop.isAccessible = true
                val touchSlopValue = touchSlop.get(rView) as Int
                touchSlop[rView] = touchSlopValue * 3
            }

            registerOnPageChangeCallback(BucketPageChangeListener(this@BucketListFragment))
            if (!tutorialViewModel.tutorialComplete) {
                // Each new view restarts an unfinished tutorial at the Search step.
                tutorialViewModel.setState(UiEvent.Search)
            }
        }
    }
}
