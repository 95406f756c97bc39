/*
 * Shows paged results for the garsators picked earlier, with a row of removable chips and a row of
 * area filters above the list. It binds the view model and wires three RecyclerViews whose clicks
 * push new lists into the view model's subjects. It observes the view model's LiveData to refill
 * the chip and area lists and to react to new result pages. Launcher.start packs the selection
 * into the intent that opens it.
 */
package com.valrevo.staypia.ui.garsator_result

import app.ui.adapter.AreaAdapter
import app.ui.adapter.ZaldeLorAdapter
import app.ui.adapter.SelectedGarsatorAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.valrevo.staypia.R
import com.valrevo.staypia.core.utils.ga.MyScreenTracker
import app.databinding.ZaldeLorBindingBase
import app.analytics.setupToolbar
import ui.wishlist.LoadingAdapter
import app.model.Area
import app.model.FinderResult
import app.model.Garsator
import app.observer.SwitchObserver
import zaldelor.FinderResultClickHandler
import zaldelor.ZaldeLorBaseActivity
import extensions.dpToPx as toPx
import java.util.ArrayList

class ZaldeLorActivity : ZaldeLorBaseActivity<ZaldeLorBindingBase>() {

    /**
     * With the default factory, the intent extras reach the view model's SavedStateHandle, which
     * is how the "selected_garsator" list arrives.
     */
    val viewModel: ZaldeLorViewModel by viewModels()

    companion object Launcher {
        fun start(context: Context, selectedGarsatorList: List<Garsator>) {
            context.startActivity(
                Intent(context, ZaldeLorActivity::class.java).apply {
                    // The extra key must match the one ZaldeLorViewModel reads from
                    // SavedStateHandle, and the extra needs an ArrayList of Parcelable items.
                    putParcelableArrayListExtra("selected_garsator", ArrayList(selectedGarsatorList))
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyScreenTracker.ZaldeLor.screen_view_garsator_result()

        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.setActivity(this)

        setupToolbar(
            toolbar = binding.toolbar,
            navigationIcon = R.drawable.common_arr_back_b_24
        )

        // The title is hidden so the toolbar shows only the back icon.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Pushing the filtered list reruns the combined query in the view model with the garsator
        // removed.
        binding.rvSelectedGarsator.adapter = SelectedGarsatorAdapter { garsator: Garsator ->
            viewModel.selectedKeytalks.onNext(viewModel.selectedKeytalks.value.orEmpty().filter { it != garsator })
        }
        // Adds 8 dp of empty space between the chips.
        dividerBuilder()
            .asSpace()
            .size(8.toPx())
            .build()
            .addTo(binding.rvSelectedGarsator)

        // Tapping an area rebuilds the list with only the matching code selected. For example,
        // tapping EUROPE leaves ALL unselected, and the new areas emission reloads the results.
        binding.rvArea.adapter = AreaAdapter { area: Area ->
            viewModel.areas.onNext(viewModel.areas.value.orEmpty().map { it.copy(select = it.code == area.code) })
        }
        dividerBuilder()
            .asSpace()
            .size(8.toPx())
            .build()
            .addTo(binding.rvArea)

        binding.rvResult.apply {

            val resultAdapter = ZaldeLorAdapter(FinderResultClickHandler(this@ZaldeLorActivity))
            resultAdapter.addLoadStateListener {
                // This runs on every load-state change and stores the number of items the adapter
                // holds at that moment, so it grows as pages load.
                viewModel.selectedCount.value = resultAdapter.itemCount
            }
            // The footer adapter is placed after the results and appears while further pages load.
            adapter = resultAdapter.withLoadStateFooter(LoadingAdapter())
            // uiState has two observers: this one and the scroll reset below.
            viewModel.uiState.observe(this@ZaldeLorActivity, SwitchObserver(this@ZaldeLorActivity, 11))

            dividerBuilder()
                .asSpace()
                .size(40.toPx())
                .build()
                .addTo(this)

            addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    val itemCount : Int = layoutManager.itemCount
                    // Worked example: with itemCount 10 and the last visible position 9, 10 < 10
                    // is false, so backImageView is hidden. The cast requires the list to use a
                    // LinearLayoutManager.
                    val hasNext : Boolean = lastVisibleItemPosition + 1 < itemCount
                    val hasPrevious : Boolean = firstVisibleItemPosition > 0

                     // backButton appears only once the first item has scrolled out of view.
                     binding.backButton.visibility = if (hasPrevious) View.VISIBLE else View.GONE

                     binding.backImageView.visibility = if (hasNext) View.VISIBLE else View.GONE
                }
            })
        }

        viewModel.uiState.observe(this@ZaldeLorActivity){
             // Each new PagingData, from a chip removal or an area change, returns the list to the
             // top.
             binding.rvResult.scrollToPosition(0)
        }
        // The chips and the pages of the view model go to their lists.
        viewModel.selectedGarsatorList.observe(this) { (binding.rvSelectedGarsator.adapter as SelectedGarsatorAdapter).submitList(it) }
        viewModel.areaList.observe(this) { (binding.rvArea.adapter as AreaAdapter).submitList(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's back arrow closes the screen.
        return if (android.R.id.home == item.itemId) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
