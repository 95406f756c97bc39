/*
 * Shows the recommended cities screen: one tab per city, a list of cities from the fragment's view
 * model, a frame-animated robot image and a title typed out character by character. Tab selection
 * goes through TabSelectedListener to the view model, whose citiesWithPosition updates refill the
 * list and select the matching tab. Keyword events open the search result screen through
 * OpenSearchResultAction. The typing subscription lives in refreshTimer and is disposed in
 * onDestroyView.
 */
package belvovex

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.RecommendedCitiesBindingBase
import app.misc.AppSchedulers
import app.observer.ObserverDispatcher
import app.search.cities.RecommendedCitiesAdapter
import com.google.android.material.tabs.TabLayout
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search.SearchViewModel
import com.valrevo.staypia.ui.search.recommended_search_cities.BelvoVexCitiesViewModel
import animation.FrameAnimationDrawable as AutoStopAnimationDrawable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

@Suppress("DEPRECATION")
class BelvoVexFragment : BelvoVexBaseFragment<RecommendedCitiesBindingBase>() {
    /**
     * Scoped to this fragment, while searchViewModel below is shared with the host activity.
     */
    val recommendedViewModel by viewModels<BelvoVexCitiesViewModel>()
    val searchViewModel by activityViewModels<SearchViewModel>()

    /**
     * Subscription of the title typing, replaced on each onViewCreated and disposed with the view.
     */
    @JvmField var refreshTimer: Disposable? = null

    @Suppress("DEPRECATION")
    fun updateTabStyle(tab: TabLayout.Tab, isSelected: Boolean) {
        // Styles the first TextView child of the tab's view; a tab without one is left unchanged.
        val tabView = (tab.view as ViewGroup).children.firstOrNull { it is TextView } as TextView? ?: return
        tabView.setTextAppearance(
            if (isSelected) {
                R.style.BelvoVexCities_Tab_Selected
            } else {
                R.style.BelvoVexCities_Tab
            }
        )
    }

    override fun onDestroyView() {
        refreshTimer?.dispose()

        super.onDestroyView()
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(recommendedViewModel)
            setCity(this@BelvoVexFragment)
        }

        val animationDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ani_recommended_search_robot) as AnimationDrawable
        binding.imageView.setImageDrawable(AutoStopAnimationDrawable(animationDrawable))

        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener(this))

        val citiesAdapter = RecommendedCitiesAdapter(recommendedViewModel)
        // The cast below assumes a SimpleItemAnimator, and turning off change animations stops the
        // cross-fade when an item is updated in place.
        binding.citiesRecyclerView.adapter = citiesAdapter
        (binding.citiesRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        recommendedViewModel.cities.observe(viewLifecycleOwner, ObserverDispatcher(this, 19))
        recommendedViewModel.citiesWithPosition.observe(viewLifecycleOwner) {
            citiesAdapter.submitList(it!!.first)
            // getTabAt gives null past the last tab, so an out-of-range position selects nothing;
            // a tab that is already selected only reaches onTabReselected, which does nothing.
            binding.tabLayout.getTabAt(it.second)?.run { select() }
        }
        recommendedViewModel.keywords.observe(viewLifecycleOwner) { it.consumeWith(OpenSearchResultAction(this)) }

        (binding.imageView.drawable as AutoStopAnimationDrawable).run {
            stop()
            start()
        }

        val phrase = resources.getString(R.string.recommended_search_cities_browse_225_countries_in_the_world_to_explore)

        // Types the phrase out one character at a time.
        refreshTimer?.dispose()
        // Counts 0, 1, 2 arrive every 30 ms; for a phrase of length 3 the title shows "", then 1,
        // 2 and 3 characters, and count 4 fails takeWhile and completes the stream at about 150
        // ms. Substrings are built on the computation scheduler and set on the main one.
        refreshTimer = Observable.interval(30, TimeUnit.MILLISECONDS)
            .subscribeOn(AppSchedulers.computationScheduler)
            .takeWhile { it <= phrase.length }
            .map { phrase.substring(0, it.toInt()) }
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe({ binding.titleText.text = it }, { it.printStackTrace() })
    }

    companion object
}
