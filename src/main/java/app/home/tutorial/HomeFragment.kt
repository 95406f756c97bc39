/*
 * Builds the Home screen from four parts: a city pager, four list sections fed by HomeViewModel
 * LiveData, a robot header animation, and a tutorial driven by HomeTutorialViewModel.
 * onViewCreated sets up the views, click handlers and observers once for each view. onResume,
 * onPause and onHiddenChanged keep tutorialViewModel.showAnim true only while Home is resumed and
 * not hidden. Page fragments are found by the tag "f" plus a page position, so they can be made to
 * start or stop ticking without holding references to them. The fragment passes itself to small
 * handler and observer classes, which reach its view models and binding through it.
 */
package app.home.tutorial

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.home.adapters.HotelsOfCountryAdapter
import app.home.adapters.RecentSearchesAdapter
import app.home.adapters.RecommendCityAdapter
import app.home.adapters.ReviewsFromInfluencersAdapter
import animation.FrameAnimationDrawable
import attrs.DividerTheme
import citycountry.CityOfCountryFragment
import com.amplifyframework.core.Amplify
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.main.home.HomeTutorialViewModel
import com.valrevo.staypia.ui.main.home.HomeViewModel
import app.databinding.HomeBinding2
import app.main.InquirySectionFactory
import com.fondesa.recyclerviewdivider.StaggeredDividerBuilder
import com.fondesa.recyclerviewdivider.dividerBuilder
import app.analytics.ViewUtils
import inset.InsetProvider
import io.reactivex.rxjava3.disposables.Disposable
import app.model.MainHotel
import app.signin.policy.TaggedObserver
import app.observer.LiveDataObserver
import theme.DividerDefaults
import extensions.dp

/**
 * Its public members are shared state: the handler and observer objects built with this read them,
 * and so does the layout through binding.state.
 */
class HomeFragment : BaseHiltFragment<HomeBinding2>() {
    /**
     * This view model is scoped to this fragment. onViewCreated also adds it as a lifecycle
     * observer.
     */
    val homeViewModel: HomeViewModel by viewModels()
    /**
     * This view model is shared with the host activity, so other code in that activity sees the
     * same tutorial state.
     */
    val tutorialViewModel: HomeTutorialViewModel by activityViewModels()
    var selectedCountry: MainHotel? = null
    var selectedIndex: Int? = null

    /**
     * Any subscription stored here is disposed when the view is destroyed.
     */
    var disposable: Disposable? = null

    /**
     * Sets the robot frame animation on the header and starts it unless it is already running, so
     * repeated calls do not restart it.
     */
    fun startRobotAnimation() {
        // Only the first call creates the drawable; later calls reuse the one already on the
        // header.
        if (binding.sectionA.header.drawable == null) {
            binding.sectionA.header.setImageDrawable(
                FrameAnimationDrawable(
                    ContextCompat.getDrawable(
                        binding.sectionA.header.context,
                        R.drawable.ani_home_robot
                    ) as AnimationDrawable
                )
            )
        }
        (binding.sectionA.header.drawable as? FrameAnimationDrawable)?.takeIf { !it.isRunning }
            ?.start()
    }

    /**
     * Stops ticking on the current page's fragment only. The safe cast does nothing if that page
     * has no fragment yet.
     */
    private fun pauseChildFragment() {
        (childFragmentManager.findFragmentByTag("f" + binding.sectionA.pager.currentItem) as? CityOfCountryFragment)?.stopTicking()
    }

    override fun onDestroyView() {
        // Ends any stored subscription together with the view.
        disposable?.dispose()
        super.onDestroyView()
    }

    /**
     * When Home is shown, the ticker is stopped before it is started, so startTicking always
     * begins from a stopped ticker.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            pauseChildFragment()
        } else if (!hidden) {
            pauseChildFragment()
            (childFragmentManager.findFragmentByTag("f" + binding.sectionA.pager.currentItem) as? CityOfCountryFragment)?.startTicking()
        }
        // Example: when hidden is false but the fragment is not resumed, showAnim becomes false.
        // It is true only when Home is visible and resumed.
        tutorialViewModel.showAnim.value = !hidden && isResumed
    }

    override fun onPause() {
        // Any pause stops the tutorial animation. onResume turns it back on unless Home is hidden.
        tutorialViewModel.showAnim.value = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reads the signed-in user again on every resume, so sign-in changes made elsewhere show
        // up on return.
        binding.user = Amplify.Auth.getCurrentUser()
        // Home in front of the user starts the tutorial, or resumes it.
        tutorialViewModel.showAnim.value = !isHidden
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's LiveData bindings follow this fragment's lifecycle. The layout reads the
        // view model, and reads the fragment itself as state.
        binding.lifecycleOwner = this
        binding.viewModel = homeViewModel
        binding.state = this
        // Lets HomeViewModel react to this fragment's lifecycle events.
        lifecycle.addObserver(homeViewModel)
        val sectionA = binding.sectionA
        // Keeps one page alive on each side, so the neighbours that onPageSelected stops actually
        // exist.
        sectionA.pager.offscreenPageLimit = 1
        sectionA.pager.setPageTransformer(MarginPageTransformer(10.dp))
        sectionA.pager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Only the selected page ticks; the pages at -1 and +1 are stopped. A lookup before
            // the first page or past the last finds nothing and does nothing.
            override fun onPageSelected(position: Int) {
                (childFragmentManager.findFragmentByTag("f" + sectionA.pager.currentItem) as? CityOfCountryFragment)?.startTicking()
                (childFragmentManager.findFragmentByTag("f" + (sectionA.pager.currentItem - 1)) as? CityOfCountryFragment)?.stopTicking()
                (childFragmentManager.findFragmentByTag("f" + (sectionA.pager.currentItem + 1)) as? CityOfCountryFragment)?.stopTicking()
            }
        })
        // The selected city also names the "best hotel deals in" line above the pager.
        sectionA.pager.registerOnPageChangeCallback(CityPageChangeListener(this, sectionA.pager))
        binding.sectionD.recyclerView.apply {
            layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            // Taps on a recent search go to SearchHistoryClickHandler, which is given this
            // fragment.
            adapter = RecentSearchesAdapter(
                homeViewModel,
                SearchHistoryClickHandler(this@HomeFragment)
            )
            // A spacer of 12 in unit 1 (TypedValue.COMPLEX_UNIT_DIP), drawn as empty space between
            // items.
            val decoration = requireContext().dividerBuilder()
                .size(12, 1)
                .asSpace()
                .build()
            removeItemDecoration(decoration)
            addItemDecoration(decoration)
        }
        binding.sectionB.recyclerView.apply {
            layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            // Taps on a hotel and toggles of its wish heart go to separate handlers, both given
            // this fragment.
            adapter =
                HotelsOfCountryAdapter(HotelClickHandler(this@HomeFragment), HotelWishToggleHandler(
                    this@HomeFragment
                ))
            // With no item animator, rows changed by submitList are redrawn in place without the
            // default change animation.
            itemAnimator = null
            val decoration = requireContext().dividerBuilder()
                .size(12, 1)
                .asSpace()
                .build()
            removeItemDecoration(decoration)
            addItemDecoration(decoration)
        }
        binding.sectionF.recyclerView.apply {
            layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            // Taps on an influencer review go to InfluencerCityClickHandler with this fragment.
            adapter = ReviewsFromInfluencersAdapter(
                InfluencerCityClickHandler(this@HomeFragment)
            )
            val decoration = requireContext().dividerBuilder()
                .size(12, 1)
                .asSpace()
                .build()
            removeItemDecoration(decoration)
            addItemDecoration(decoration)
        }
        binding.sectionE.titleView.text = ViewUtils.buildStyledText(getString(R.string.home_3_16_m_hotels_worldwide),
            WorldwideSpannableSetter(this@HomeFragment)
        )
        binding.sectionE.recyclerView.apply {
            adapter = RecommendCityAdapter()
            layoutManager =
                object : StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }
                }
            // Builds the staggered-grid divider by hand from the same inputs the library builder
            // uses: size, color and the as-space theme flag.
            val dividerContext = requireContext()
            // Passes sizeToPx the same 12 and unit 1 used by the spacers of the other rows.
            var dividerSizePx: Int? = InquirySectionFactory.sizeToPx(dividerContext.resources, 12, 1)
            val dividerColor: Int? = ContextCompat.getColor(dividerContext, android.R.color.transparent)
            val asSpace = DividerTheme.isAsSpace(dividerContext)
            val dividerDrawable: Drawable
            // getColor gave transparent here, so this branch builds a transparent ColorDrawable.
            if (dividerColor != null) {
                dividerDrawable = ColorDrawable(dividerColor)
            } else {
                // With no color set, this branch falls back to the theme's divider drawable.
                val themeDrawable: Drawable? = DividerDefaults.themeDrawable(dividerContext)
                // Warnings apply only when the divider is drawn as a line; a space needs no color.
                if (!asSpace) {
                    // Only a solid, opaque color renders correctly in a staggered grid
                    var warning: String? = null
                    if (themeDrawable == null) {
                        warning = "Can't render the divider without a color. Specify \"recyclerViewDividerDrawable\" or \"android:listDivider\" in the theme or set a color in this ${StaggeredDividerBuilder::class.java.simpleName}."
                    } else if (themeDrawable !is ColorDrawable) {
                        warning = "Can't ensure the correct rendering of a divider drawable which isn't a solid color in a StaggeredGridLayoutManager."
                    } else if (Color.alpha(themeDrawable.color) != 255) {
                        warning = "Can't ensure the correct rendering of a divider color which has alpha in a StaggeredGridLayoutManager."
                    }
                    if (warning != null) {
                        DividerDefaults.logWarning(warning)
                    }
                }
                // When the theme has no divider drawable, a transparent one is used.
                dividerDrawable = themeDrawable ?: DividerDefaults.transparentDrawable()
            }
            // The theme's divider size is used only when no size was given.
            if (dividerSizePx == null) {
                dividerSizePx = DividerDefaults.themeSize(dividerContext)
            }
            // The last fallback is a size of 1 in unit 1.
            val dividerSize = dividerSizePx ?: InquirySectionFactory.sizeToPx(dividerContext.resources, 1, 1)
            // The library's decoration class is internal: its builder makes it from the same values.
            val decoration = StaggeredDividerBuilder(dividerContext)
                .apply { if (asSpace) asSpace() }
                .color((dividerDrawable as? ColorDrawable)?.color ?: Color.TRANSPARENT)
                .size(dividerSize)
                .hideSideDividers()
                .build()
            removeItemDecoration(decoration)
            addItemDecoration(decoration)
        }
        homeViewModel.cityOfCountry.observe(viewLifecycleOwner, LiveDataObserver(this, 10))
        // Each list LiveData is passed to its row's adapter. The safe cast skips the update if the
        // adapter is not of the expected type.
        homeViewModel.popular.observe(viewLifecycleOwner) {
            (binding.sectionB.recyclerView.adapter as? HotelsOfCountryAdapter)?.submitList(it)
        }
        homeViewModel.reviews.observe(viewLifecycleOwner) {
            (binding.sectionF.recyclerView.adapter as? ReviewsFromInfluencersAdapter)?.submitList(it)
        }
        homeViewModel.recommendations.observe(viewLifecycleOwner) {
            (binding.sectionE.recyclerView.adapter as? RecommendCityAdapter)?.submitList(it)
        }
        homeViewModel.recentSearches.observe(viewLifecycleOwner) {
            (binding.sectionD.recyclerView.adapter as? RecentSearchesAdapter)?.submitList(it)
        }
        // A signed-out heart tap asks to sign in first.
        homeViewModel.wishSignInState.observe(viewLifecycleOwner, TaggedObserver(this, 5))
        // Every loading emission, whatever its value, starts the robot unless it is already
        // running.
        tutorialViewModel.loading.observe(viewLifecycleOwner) {
            startRobotAnimation()
        }
        // The tutorial's steps on the feed, and whether Home is shown (start, resume or hide the tutorial).
        tutorialViewModel.viewState.observe(viewLifecycleOwner, HomeStateObserver(this, 0))
        // Fires on each showAnim change made by onResume, onPause and onHiddenChanged.
        tutorialViewModel.showAnim.observe(viewLifecycleOwner, HomeStateObserver(this, 1))
    }

    companion object
}
