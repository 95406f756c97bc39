/*
 * Runs the keyword search screen. It wires the layout and result list to the fragment-scoped
 * KeywordSearchViewModel, observes that model's events, and focuses the input so the keyboard
 * opens. Loaded keyword items become SearchData rows that go to a SwitchObserver. A tapped place
 * or history entry is pushed as search parameters to the activity-scoped SearchViewModel, and
 * showHotelsNearMe opens the map activity with default dates and rooms.
 */
package app.ui.search2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.KeywordSearchBinding4
import app.prirebex.SearchParams
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.map.PrireBexActivity
import com.valrevo.staypia.ui.search.SearchViewModel
import com.valrevo.staypia.ui.search.keyword_search.KeywordSearchViewModel
import itemanimation.FadeTranslateItemAnimator
import itemdecoration.GridSpacingItemDecoration
import java.time.LocalDate
import searchadapter.KeywordSearchAdapter
import android.widget.Toast
import app.misc.ConsumableValue
import app.model.SearchHistoryData
import app.model.SearchResultData
import app.signin.policy.TaggedObserver
import app.observer.SwitchObserver
import app.observer.LiveDataObserver
import com.valrevo.staypia.ui.search.keyword_search.data.SearchData
import keyword.KeywordItem

class KeywordSearchFragment : BaseKeywordSearchFragment<KeywordSearchBinding4>() {

    companion object

    /**
     * Public so action objects such as ClearSearchHistoryAction can post events to it through the
     * fragment.
     */
    val keywordViewModel by viewModels<KeywordSearchViewModel>()
    /**
     * Scoped to the activity, so any part of the same activity that requests it sees the params
     * pushed here.
     */
    val searchViewModel by activityViewModels<SearchViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // With the view's lifecycle owner set, LiveData used in layout expressions updates the
            // views and stops when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = keywordViewModel
            handler = this@KeywordSearchFragment
            with(resultList) {
                adapter = KeywordSearchAdapter(keywordViewModel)
                addItemDecoration(GridSpacingItemDecoration(0))
                itemAnimator = FadeTranslateItemAnimator()
            }
        }

        keywordViewModel.apply {
            // Observing with viewLifecycleOwner removes these observers with the view, so a
            // recreated view does not get them twice.
            keywordList.observe(viewLifecycleOwner, ::onSearchResultLoaded)
            navigateEvent.observe(viewLifecycleOwner) { route(it) }
            toastEvent.observe(viewLifecycleOwner) { toast(it) }
            searchParamsEvent.observe(viewLifecycleOwner, LiveDataObserver(this@KeywordSearchFragment, 16))
            historyActionEvent.observe(viewLifecycleOwner, TaggedObserver(this@KeywordSearchFragment, 12))
        }

        // When the layout has no searchInput, the focus and keyboard steps are skipped.
        binding.searchInput?.apply input@{
            if (!hasFocus()) {
                requestFocus()
            }
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
                // The soft keyboard is asked for only while the input method manager reports it is
                // active.
                if (isActive) {
                    showSoftInput(this@input, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }
    }

    /**
     * Shows the "find hotel" row first, then the recent searches when the list holds history, else
     * the places found for the keyword, or the no-result row when a keyword found nothing.
     */
    fun onSearchResultLoaded(items: List<KeywordItem>) {
        // FindHotel is always the first row. Items holding a history entry give FindHotel then
        // RecentSearches. An empty list with the query "ab" gives FindHotel then NoResult. An
        // empty list with an empty query gives only FindHotel.
        val rows = mutableListOf<SearchData>(SearchData.FindHotel)
        when {
            // If even one item is history, all rows are built from history entries, and items
            // without one are dropped by mapNotNull.
            items.any { it.isHistory } -> rows += SearchData.RecentSearches(items.mapNotNull { it.searchHistory })
            items.isNotEmpty() -> rows += SearchData.SearchResultList(items.mapNotNull { it.searchResultData })
            !keywordViewModel.queryInput.value.isNullOrEmpty() -> rows += SearchData.NoResult
        }
        SwitchObserver(this, 15).onChanged(rows)
    }

    /**
     * A tapped place or recent search becomes the search's keyword, key and place type.
     */
    fun route(event: ConsumableValue<Any>) {
        // A null value or any type other than these two matches no branch, so nothing is pushed.
        when (val target = event.consume()) {
            is SearchResultData -> searchViewModel.searchParams.onNext(Triple(target.placeName, target.placeKey, target.placeType.toString()))
            is SearchHistoryData -> searchViewModel.searchParams.onNext(Triple(target.name, target.placeKey, target.placeType.orEmpty()))
        }
    }

    fun toast(event: ConsumableValue<Any>) {
        // A Throwable with a message shows that message; any other value, or a Throwable without a
        // message, shows its toString.
        event.consume()?.let { Toast.makeText(requireContext(), (it as? Throwable)?.message ?: it.toString(), Toast.LENGTH_SHORT).show() }
    }

    fun showHotelsNearMe() {
        // Check-in is fifteen days after today and check-out the day after, so one night: if today
        // is the 1st, the stay runs from the 16th to the 17th.
        val searchParams = SearchParams.Default(
            placeName = getString(R.string.map_hotels_near_me),
            checkIn = LocalDate.now().plusDays(15),
            checkOut = LocalDate.now().plusDays(16),
            rooms = "2"
        )
        PrireBexActivity.start(requireContext(), searchParams)
    }
}
