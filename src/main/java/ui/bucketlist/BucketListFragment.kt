/*
 * Runs a paged feed of bucket-list items in a ViewPager2 backed by IxdeVoAdapter, switching
 * between the pager and a progress bar as the view model's loading state changes. Each page
 * selection records tracking, may advance the tutorial, stops the previous page's video, starts
 * the new page's .mp4 through ExoPlayer and pushes the page's profile URL into the view model's
 * search query. Scrolling within five items of the end runs a repository search whose result size
 * is posted as a LoadMore event. currentHolder links one page selection to the next, and it is
 * cleared together with the adapter in onDestroyView.
 */
package ui.bucketlist

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.misc.AppSchedulers
import app.di.FragmentInjector
import dagger.hilt.internal.GeneratedComponentManager

import app.main.bucketlist.BucketListEvents
import app.main.bucketlist.PlaceSelection
import app.main.bucketlist.UiEvent
import app.signin.policy.TaggedObserver

import app.hotel.list.VideoHotelHolder

import app.databinding.BucketListBinding2 as BucketListBinding

import ui.base.BaseFragment

import app.network.ApiState

import app.util2.visibleOrGone

import ixdevo.IxdeVoAdapter

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.valrevo.staypia.R
import com.valrevo.staypia.core.utils.ga.MyScreenTracker
import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.main.MainViewModel
import com.valrevo.staypia.ui.main.bucket_list.BucketListTutorialViewModel
import com.valrevo.staypia.ui.main.bucket_list.BucketListViewModel

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BucketListFragment : BaseFragment<BucketListBinding>(R.layout.fragment_bucket_list_home) {

    /**
     * Activity-scoped, so every fragment of the same activity shares this instance and its paging,
     * query and item state.
     */
    private val bucketListViewModel: BucketListViewModel by activityViewModels()
    /**
     * Its currentPage is read and overwritten on each page selection to tell a real page move from
     * the initial one.
     */
    private val mainViewModelOwner: MainViewModel by activityViewModels()
    /**
     * tutorialComplete decides autoScrollDelay and whether a page move posts UiEvent.Intro.
     */
    val tutorialViewModelOwner: BucketListTutorialViewModel by activityViewModels()
    @Inject
    lateinit var dataSourceFactory: DataSource.Factory
    /**
     * The VideoHotelHolder whose player was last started, or null; only onPageSelected assigns it,
     * and only inside its VideoHotelHolder branch.
     */
    private var currentHolder: RecyclerView.ViewHolder? = null
    /**
     * Milliseconds: 3000 once the tutorial is complete, 0 before.
     */
    @JvmField var autoScrollDelay = 3000L

    // The feed sits in the bucket-list tab's pager; the tab's component injects its data source.
    override fun onAttach(context: Context) {
        // The parent fragment must be a GeneratedComponentManager whose component is a
        // FragmentInjector, or the casts below throw ClassCastException.
        super.onAttach(context)
        ((requireParentFragment() as GeneratedComponentManager<*>).generatedComponent() as FragmentInjector)
            .injectBucketListFragment(this)
    }

    /**
     * Both runnables are queued now and run in queue order on the main thread, so firstImage
     * appears before the buttons, and each change is animated by its own delayed transition.
     */
    private fun postInitialActions() {

        binding.secondImage.post {
            binding.apply {
                TransitionManager.beginDelayedTransition(constraintLayout)
                firstImage.isVisible = true
            }
        }

        binding.firstImage.post {
            binding.apply {
                TransitionManager.beginDelayedTransition(constraintLayout)
                needsButton.isVisible = true
                wantsButton.isVisible = true
            }
        }
    }

    /**
     * Detaching the adapter before super lets the pager drop its holders, and clearing
     * currentHolder keeps no reference to a view from the destroyed hierarchy.
     */
    override fun onDestroyView() {
        binding.pager.adapter = null
        currentHolder = null
        super.onDestroyView()
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding
        // Lets LiveData expressions in the layout update with the view's lifecycle.
        b.lifecycleOwner = this
        b.viewModel = bucketListViewModel

        // The view model follows the fragment's own lifecycle, not the view lifecycle used by the
        // observers below.
        lifecycle.addObserver(bucketListViewModel)

        // postInitialActions runs on every emission, including an empty list that also shows the
        // error dialog.
        bucketListViewModel.items.observe(viewLifecycleOwner) { data ->
            if (data.isEmpty()) {
                // Joins the two strings as first message, period, newline, then second message.
                showErrorDialog("${getString(R.string.we_couldn_t_find_your_next_stay)}.\n${getString(R.string.please_try_a_different_destination)}")
            }
            postInitialActions()
        }

        // Loading shows only the progress bar, Success only the pager, and Failure hides both.
        bucketListViewModel.loadingState3.observe(viewLifecycleOwner) {
            when (it) {
                is ApiState.Loading -> {
                    binding.pager.visibleOrGone(false)
                    binding.progressBar.root.visibleOrGone(true)
                    // Tied to the view lifecycle, so the wait is cancelled with the view; every
                    // Loading emission starts its own one-minute check.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(60000)
                        if (binding.progressBar.root.isVisible) {
                            makeToast(getString(R.string.taking_too_time))
                        }
                    }
                }

                is ApiState.Failure -> {
                    binding.pager.visibleOrGone(false)
                    binding.progressBar.root.visibleOrGone(false)
                }

                is ApiState.Success -> {
                    binding.pager.visibleOrGone(true)
                    binding.progressBar.root.visibleOrGone(false)
                }
            }
        }

        binding.pager.apply {
            adapter = IxdeVoAdapter(
                listener = dataSourceFactory,
                onItemSelected = { placeName, placeKey ->
                    bucketListViewModel.itemsState.value?.get(bucketListViewModel.pageNumber)?.let { bucket ->

                        MyTracker.Bucketlist.click_main_bucket_search_result(
                            index = bucketListViewModel.pageNumber,
                            _type = bucket.moduleType,
                            count = bucket.data.firstOrNull()?.cdIdx ?: 0,
                            cityName = bucket.data.firstOrNull()?.staypiaCityName ?: "",
                            countryName = bucket.data.firstOrNull()?.countryName ?: ""
                        )

                        // A moduleType of "recommend_city_video" maps to MAIN_CITY; any other
                        // value maps to MAIN_BUCKET.
                        MyTrackerAdjust.Search.aj_search(
                            placeName, path = if (bucket.moduleType == "recommend_city_video") {
                                MyTrackerAdjust.Path.MAIN_CITY
                            } else MyTrackerAdjust.Path.MAIN_BUCKET
                        )
                    }

                    bucketListViewModel.postEvent(PlaceSelection.Selected(placeName, placeKey))
                },
                onRetry = {
                    bucketListViewModel.postEvent(PlaceSelection.Reset)
                }
            )
            currentItem = 0
            // pageChangeCallback is built during construction, and its bodies touch binding only
            // when the pager calls them.
            registerOnPageChangeCallback(pageChangeCallback)
        }

        // Reset delay once tutorial is complete
        autoScrollDelay = if (tutorialViewModelOwner.tutorialComplete) 3000L else 0L

        // Until the tutorial is complete, selecting the bucket-list tab reveals the images and
        // buttons again, and leaving it hides them.
        mainViewModelOwner.isTransparent.observe(viewLifecycleOwner, TaggedObserver(this, 4))
    }

    /**
     * onPageScrolled fires repeatedly during a drag, so the search it starts is gated by isLoading
     * and pagingEnabled.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // Get current adapter item count
            val itemCount = binding.pager.adapter?.itemCount ?: return

            // Load more items when close to the end of the list
            if (position + 5 > itemCount) {

                // Reached when position + 5 > itemCount; for example, with 20 items position 16
                // enters (21 > 20) but 15 does not. queryText must hold a value here.
                val keyword = bucketListViewModel.queryText.value!!

                // A null isLoading counts as not loading.
                val isLoading = bucketListViewModel.isLoading.value ?: false
                // Searches only while pagingEnabled is false or null.
                if (!isLoading && bucketListViewModel.pagingEnabled.value != true) {
                    // Added to the view model's disposables so the subscription is disposed with
                    // them.
                    bucketListViewModel.getDisposables().plusAssign(
                        bucketListViewModel.repository.search(keyword)
                            .doOnSuccess {
                                // doOnSuccess sits before onErrorResumeNext, so the empty fallback
                                // list never posts LoadMore.
                                bucketListViewModel.postEvent(BucketListEvents.LoadMore(it.size.toLong()))
                            }
                            .onErrorResumeNext {
                                Single.just(emptyList())
                            }
                            .observeOn(AppSchedulers.mainScheduler)
                            .subscribe({
                        }, { it.printStackTrace() }))
                }
            }
        }

        // Runs tracking, tutorial, video and query updates for the newly selected page.
        override fun onPageSelected(position: Int) {


            // False only when both the stored page and the new position are 0; for example, stored
            // 0 with new 1 is true, and stored 2 with new 0 is true.
            val isPageMoving = (mainViewModelOwner.currentPage != 0 || position != 0)

            if (isPageMoving) {
                MyScreenTracker.BucketList.screen_view_bucketlist(
                    position
                )
                bucketListViewModel.setPagingEnabled(true)
                // Moving the feed is the step the swipe-up guide asks for.
                if (!tutorialViewModelOwner.tutorialComplete) tutorialViewModelOwner.postEvent(UiEvent.Intro)
            }

            // currentPage feeds the next isPageMoving check, and pageNumber is used by the
            // adapter's item-selection tracking.
            mainViewModelOwner.currentPage = position
            bucketListViewModel.pageNumber = position

            // Stop the video of the previously selected page
            currentHolder?.let { holder ->
                holder as VideoHotelHolder
                // Re-selecting the same adapter position keeps its video playing; currentHolder is
                // cleared either way and set again below.
                if (position != holder.adapterItemPosition) {
                    holder.binding.playerView.player?.let { player ->
                        player.stop()
                        player.removeListener(holder.playerListener)
                    }
                }
                currentHolder = null
            }

            // ViewPager2's first child is its internal RecyclerView; a page that is not laid out
            // yet yields null, so nothing plays and currentHolder stays null.
            val holder = (binding.pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)

            (holder as? VideoHotelHolder)?.let { viewHolder ->
                if (position == viewHolder.adapterItemPosition) {
                    // A null URL, or one not ending in ".mp4", skips playback, but the holder is
                    // still recorded as current.
                    val videoUrl = viewHolder.binding.playerModel?.videoUrl
                    val mp4Url = videoUrl?.takeIf { it.endsWith(".mp4") }

                    mp4Url?.let {
                        val mediaItem = MediaItem.Builder()
                            .setUri(Uri.parse(it))
                            .build()

                        // Without a player on the view nothing is prepared; an existing player is
                        // cast to ExoPlayer.
                        val player = viewHolder.binding.playerView.player
                        player?.let { currentPlayer ->
                            val exoPlayer = currentPlayer as ExoPlayer
                            // The source uses the holder's own data source factory with default
                            // extractors and the default load-error policy.
                            val videoSource = ProgressiveMediaSource.Factory(
                                viewHolder.dataSourceFactory,
                                DefaultExtractorsFactory()
                            ).setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy()).createMediaSource(mediaItem)

                            // The listener added here is the one removed when another page is
                            // selected; prepare precedes playWhenReady so playback starts once the
                            // player is ready.
                            exoPlayer.setMediaSource(videoSource)
                            exoPlayer.addListener(viewHolder.playerListener)
                            exoPlayer.prepare()

                            exoPlayer.playWhenReady = true
                        }
                    }
                }

                currentHolder = viewHolder
            }

            // On the first page-0 selection the raw profile URL is stored; after a move, a URL u
            // becomes "javascript:updateProfileData('u')".
            bucketListViewModel.itemsState.value?.get(position)?.profileUrl?.let {
                bucketListViewModel.searchQuery.value = if (isPageMoving) {
                    "javascript:updateProfileData('$it')"
                } else {
                    it
                }
            }
        }
    }

    companion object
}
