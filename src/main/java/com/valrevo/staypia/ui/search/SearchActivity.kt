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

/**
 * Hosts the search screens in one fragment container, starting with BelvoVexFragment.
 */
class SearchActivity : BindingActivity<FragmentContainerBinding>() {

    val viewModel: SearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportFragmentManager.beginTransaction().run {
            // This tag is the key the clearEvent and searchRequested observers look up, so the
            // strings must match. The add is not put on the back stack, so popBackStack never
            // removes it.
            add(binding.fragmentContainer.id, BelvoVexFragment(), "BelvoVexFragment")
            commit()
        }
        viewModel.clearEvent.observe(this) {
            // LiveData can deliver after teardown, and a destroyed FragmentManager rejects pops
            // and commits.
            if (supportFragmentManager.isDestroyed) return@observe
            try {
                supportFragmentManager.popBackStack()
            } catch (e: Exception) {
                supportFragmentManager.findFragmentByTag("BelvoVexFragment")?.let { fragment ->
                    supportFragmentManager.beginTransaction().run {
                        add(binding.fragmentContainer.id, fragment)
                        commit()
                    }
                }
                supportFragmentManager.beginTransaction().run {
                    replace(binding.fragmentContainer.id, BelvoVexFragment())
                    commit()
                }
            }
        }

        viewModel.navigateEvent.observe(this){
            if (supportFragmentManager.isDestroyed) return@observe
            supportFragmentManager.popBackStack()
            finish()
        }

        viewModel.toastEvent.observe(this){ text ->
            Toast.makeText(this, text.toString(), Toast.LENGTH_SHORT).show()
        }

        viewModel.loading.observe(this) { isLoading ->
            showProgress(isLoading)
        }

        viewModel.searchRequested.observe(this){
            if (supportFragmentManager.isDestroyed) return@observe

            // Only false reattaches the recommended fragment; true leaves the container as it is.
            if(!it){
                supportFragmentManager.findFragmentByTag("BelvoVexFragment")?.let { fragment ->
                    supportFragmentManager.beginTransaction().run {
                        add(binding.fragmentContainer.id, fragment)
                        commit()
                    }
                }
            }
        }

        // A city card's "all cities" tap opens the recommended cities screen.
        viewModel.searchFromType.observe(this) { it.consumeWith { ShowRecommendedCitiesAction(this@SearchActivity)(this) } }

        viewModel.combinedState.observe(this){ data ->
            Log.i("test0592", "combinedState.observe data: $data")
        }


    }

    companion object {
        fun start(context: Context) {
            // This entry point always marks the origin as MAIN.
            val type = SearchFromType.MAIN
            val intent = Intent(context, SearchActivity::class.java).apply {
                // Reuses an existing SearchActivity in the task and clears the activities above
                // it.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // KeywordSearchViewModel reads this key and falls back to MAIN when it is absent.
                putExtra(KeywordSearchViewModel.SEARCH_FROM_TYPE, type)
            }

            context.startActivity(intent)
        }
    }
}
