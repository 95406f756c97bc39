/*
 * Hosts the filter screen. It binds the view model to the layout, shows a back-arrow toolbar with
 * the action bar hidden, and lists the option rows with inset dividers. When the view model posts
 * an applied Filter to filterLiveData, the activity returns it to the caller under the "filter"
 * extra with RESULT_OK and closes.
 */
package com.valrevo.staypia.ui.search_result.filter

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.databinding.FilterActivityBinding
import app.filter.FilterBaseActivity
import app.filter.FilterAdapter
import com.fondesa.recyclerviewdivider.BaseDividerItemDecoration
import com.fondesa.recyclerviewdivider.dividerBuilder
import app.analytics.setupToolbar
import extensions.dp
import com.valrevo.staypia.R

class FilterActivity : FilterBaseActivity<FilterActivityBinding>() {

    private val viewModel: FilterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.activity = this

        val toolbar = binding.toolbar
        setupToolbar(toolbar, R.drawable.common_arr_back_b_24)
        supportActionBar?.hide()

        val recyclerView = binding.optionList
        // With no item animator, a row redrawn after a toggle is replaced in place without a
        // change animation.
        recyclerView.itemAnimator = null
        recyclerView.adapter = FilterAdapter(viewModel)

        val builder = dividerBuilder()
        // The divider is inset 10 dp at the start and INITIAL_VALUE, 0, at the end.
        builder.insets(10.dp, INITIAL_VALUE)
        builder.color(ContextCompat.getColor(this, R.color.color_F5F5F5))
        val divider: BaseDividerItemDecoration = builder.build()
        // Remove first so the same decoration is never attached twice
        recyclerView.removeItemDecoration(divider)
        recyclerView.addItemDecoration(divider)

        viewModel.filterLiveData.observe(this) { filter ->
            setResult(RESULT_OK, Intent().putExtra("filter", filter))
            finish()
        }
    }

    companion object {
        private const val INITIAL_VALUE = 0
    }
}
