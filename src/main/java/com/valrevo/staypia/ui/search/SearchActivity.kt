/*
 * Runs a multi-step search inside one fragment container and reacts to events from a
 * SearchViewModel scoped to this activity. onCreate adds BelvoVexFragment once, then registers
 * observers: a true searchRequested pushes RoomsAndGuestsFragment onto the back stack, clearEvent
 * and navigateEvent pop that stack (navigateEvent also finishes the activity), and combinedState
 * turns the chosen place, dates and rooms into an intent for SearchResultActivity. Each observer
 * skips its fragment transaction once the fragment manager is destroyed. Other screens enter
 * through start, which always passes SearchFromType.MAIN.
 */
package com.valrevo.staypia.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import com.valrevo.staypia.ui.search.keyword_search.KeywordSearchViewModel
import app.databinding.FragmentContainerBinding
import app.search.BelvoVexFragment
import searchui.BindingActivity
import app.ui.search.SearchFromType
import app.ui.search.ShowRecommendedCitiesAction
import app.guests.RoomsAndGuestsFragment
import app.observer.ObserverDispatcher
import app.signin.policy.TaggedObserver
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search_result.SearchResultActivity

/**
 * Hosts the search screens in one fragment container, starting with BelvoVexFragment.
 */
class SearchActivity : BindingActivity<FragmentContainerBinding>() {

    /**
     * Scoped to this activity by viewModels(), so it survives a configuration change and keeps its
     * LiveData values; that is why combinedState may already hold a value after recreation.
     */
    val viewModel: SearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on a first creation: after recreation the fragment manager restores its fragments
        // itself, so adding here again would stack a second BelvoVexFragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().run {
                // The tag must match the "BelvoVexFragment" lookups in the clearEvent and
                // searchRequested observers below.
                add(binding.fragmentContainer.id, BelvoVexFragment(), "BelvoVexFragment")
                commit()
            }
        }
        viewModel.clearEvent.observe(this) {
            // Committing a transaction on a destroyed fragment manager throws
            // IllegalStateException, so the event is dropped instead.
            if (supportFragmentManager.isDestroyed) return@observe
            try {
                // Returns to the screen below the top back stack entry; with an empty back stack
                // it does nothing.
                supportFragmentManager.popBackStack()
            } catch (e: Exception) {
                supportFragmentManager.findFragmentByTag("BelvoVexFragment")?.let { fragment ->
                    supportFragmentManager.beginTransaction().run {
                        add(binding.fragmentContainer.id, fragment)
                        commit()
                    }
                }
                supportFragmentManager.beginTransaction().run {
                    // replace adds no back stack entry, so Back from this fresh BelvoVexFragment
                    // does not return to the screen it replaced.
                    replace(binding.fragmentContainer.id, BelvoVexFragment())
                    commit()
                }
            }
        }

        viewModel.navigateEvent.observe(this){
            if (supportFragmentManager.isDestroyed) return@observe
            // Pops the rooms step, if present, and then closes the whole search screen.
            supportFragmentManager.popBackStack()
            finish()
        }

        // The cities screen's robot and subtitle post this event: it opens the keyword search.
        viewModel.toastEvent.observe(this, TaggedObserver(this, 11))

        // A chosen place (searchParams) switches loading on: that opens the travel-date step.
        viewModel.loading.observe(this, ObserverDispatcher(this, 16))

        viewModel.searchRequested.observe(this){
            if (supportFragmentManager.isDestroyed) return@observe

            // False re-adds the fragment tagged "BelvoVexFragment" if the manager still holds it;
            // when no such fragment exists nothing happens.
            if(!it){
                supportFragmentManager.findFragmentByTag("BelvoVexFragment")?.let { fragment ->
                    supportFragmentManager.beginTransaction().run {
                        add(binding.fragmentContainer.id, fragment)
                        commit()
                    }
                }
            }
            // Chosen dates (true) lead on to the rooms & guests step.
            if (it && supportFragmentManager.findFragmentByTag("RoomsAndGuestsFragment") == null) {
                // The null check above keeps a second true value, such as dates chosen twice, from
                // stacking a second RoomsAndGuestsFragment.
                supportFragmentManager.beginTransaction().run {
                    // The first two animations play when moving forward, the last two when Back
                    // pops this step.
                    setCustomAnimations(R.anim.slide_enter_right, R.anim.slide_exit_left, R.anim.slide_enter_left, R.anim.slide_exit_right)
                    replace(binding.fragmentContainer.id, RoomsAndGuestsFragment(), "RoomsAndGuestsFragment")
                    // The back stack entry is what clearEvent and navigateEvent undo with
                    // popBackStack.
                    addToBackStack(null)
                    commit()
                }
            }
        }

        // A city card's "all cities" tap opens the recommended cities screen.
        viewModel.searchFromType.observe(this) { it.consumeWith { ShowRecommendedCitiesAction(this@SearchActivity)(this) } }

        // After recreation the value already held has opened the results before, so it is not acted on again.
        var skipRestored = savedInstanceState != null && viewModel.combinedState.value != null
        viewModel.combinedState.observe(this){ data ->
            if (skipRestored) {
                // LiveData hands its current value to a new observer, so only that first delivery
                // is skipped; later values during this activity's life open the results.
                skipRestored = false
                return@observe
            }
            Log.i("test0592", "combinedState.observe data: $data")
            // The rooms step ends the search: place, dates and rooms ("2:5,8|1") open the results.
            val (place, dates, rooms) = data
            val roomsText = rooms.joinToString("|") { room ->
                room.adults.toString() + if (room.children.isNotEmpty()) ":" + room.children.joinToString(",") else ""
            }
            // The last argument counts every adult and child across rooms: for "2:5,8|1" it is 2 +
            // 2 + 1 = 5.
            startActivity(
                SearchResultActivity.createIntent(this, place.first, place.second, dates.first, dates.second,
                    roomsText, rooms.sumOf { it.adults + it.children.size })
                    .putExtra("from_activity", SearchActivity::class.java)
            )
        }


    }

    companion object {
        /**
         * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing SearchActivity in the
         * task instead of starting another on top of them.
         */
        fun start(context: Context) {
            val type = SearchFromType.MAIN
            val intent = Intent(context, SearchActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // The same key KeywordSearchViewModel reads from its SavedStateHandle, falling
                // back to MAIN when absent.
                putExtra(KeywordSearchViewModel.SEARCH_FROM_TYPE, type)
            }

            context.startActivity(intent)
        }
    }
}
