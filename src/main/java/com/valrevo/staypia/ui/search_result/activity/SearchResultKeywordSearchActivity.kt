/*
 * Sets up the keyword search screen. The layout binding and the result list share one
 * activity-scoped KeywordSearchViewModel. The activity reacts to that model's LiveData streams
 * through observer objects that are each handed this activity: the keyword list, navigation,
 * toasts, search parameters and history actions. Once the list and observers are in place,
 * onCreate focuses the search input and asks for the soft keyboard. showPrireBexNearMe separately
 * opens PrireBexActivity with a fixed near-me search.
 */
package com.valrevo.staypia.ui.search_result.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.map.PrireBexActivity
import com.valrevo.staypia.ui.search.keyword_search.KeywordSearchViewModel
import app.databinding.KeywordSearchActivityBinding
import app.prirebex.SearchParams
import itemanimation.FadeTranslateItemAnimator
import java.time.LocalDate
import app.observer.LiveDataObserver
import app.observer.ObserverDispatcher
import app.observer.SwitchObserver
import app.signin.policy.TaggedObserver
import searchadapter.KeywordSearchAdapter
import app.searchresult.BaseSearchResultKeywordActivity
import app.searchresult.DeleteAllHistoryListener
import itemdecoration.GridSpacingItemDecoration as ItemSpacingDecoration

class SearchResultKeywordSearchActivity : BaseSearchResultKeywordActivity<KeywordSearchActivityBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Created lazily on first access and scoped to this activity, so the binding, the adapter and
     * the observers below all see the same instance, including across configuration changes.
     */
    val viewModel by viewModels<KeywordSearchViewModel>()

    fun showPrireBexNearMe() {
        val hotelLabel = getString(R.string.map_hotels_near_me)
        val startDateTime = LocalDate.now()
        val endDateTime = LocalDate.now().plusDays(1)
        val numberOfGuest = "2"

        // Both dates are moved 15 days ahead, so the search is a one-night stay from today + 15 to
        // today + 16 for two guests, labelled with the near-me string.
        val mapInput: SearchParams.Default =
            SearchParams.Default(
                hotelLabel,
                startDateTime.plusDays(15), endDateTime.plusDays(15),
                numberOfGuest
            )

        val i =
            Intent(this, PrireBexActivity::class.java).putExtra(
                "map_input_type",
                mapInput
            )
        startActivity(i)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
            // update the views while the activity is active.
            lifecycleOwner = this@SearchResultKeywordSearchActivity
            setViewModel(this@SearchResultKeywordSearchActivity.viewModel)
            activity = this@SearchResultKeywordSearchActivity
        }
        binding.resultList.apply {
            // The adapter receives the same view model instance that the activity observes below.
            adapter = KeywordSearchAdapter(viewModel)
            addItemDecoration(ItemSpacingDecoration(DEFAULT_INDEX))
            itemAnimator = FadeTranslateItemAnimator()
        }
        viewModel.keywordList.observe(this, LiveDataObserver(this, 18))
        viewModel.navigateEvent.observe(this, SwitchObserver(this, 19))
        viewModel.toastEvent.observe(this, TaggedObserver(this, 14))
        viewModel.searchParamsEvent.observe(this, ObserverDispatcher(this, 20))
        // The history list's "clear all" asks before the search history is deleted.
        viewModel.historyActionEvent.observe(this) { event ->
            event.consumeWith { DeleteAllHistoryListener(this@SearchResultKeywordSearchActivity)(binding.resultList) }
        }

        // Focus the search field and bring up the soft keyboard
        binding.searchInput?.let { input: View ->
            input.takeIf { !it.hasFocus() }?.requestFocus()
            val inputMethodManager =
                input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // The keyboard is requested only when the manager reports itself active. If the
            // service is missing or the manager is inactive, the field keeps focus but no keyboard
            // is shown.
            inputMethodManager?.takeIf { it.isActive }
                ?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        }
    }

}
