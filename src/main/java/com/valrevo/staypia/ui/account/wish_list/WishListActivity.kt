/*
 * Hosts the wish list screen: it logs a screen view, binds the layout to WishListViewModel, and
 * registers the ViewModel as a lifecycle observer so that the ViewModel's onCreate starts loading.
 * The activity closes itself on a Finish event or on the toolbar's up button.
 */
package com.valrevo.staypia.ui.account.wish_list

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.valrevo.staypia.R
import com.valrevo.staypia.core.utils.ga.MyScreenTracker
import app.databinding.WishListActivityBinding
import app.analytics.ViewUtils
import app.wishlist.WishListActivityBase
import app.wishlist.WishListState
import app.observer.LiveDataObserver

class WishListActivity : WishListActivityBase<WishListActivityBinding>() {
    val viewModel: WishListViewModel by viewModels()

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // GA Screen View Wish List
        MyScreenTracker.Wishlist.screen_view_wish_list()

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        ViewUtils.setupToolbar(
            this,
            binding.toolbar,
            R.drawable.common_arr_back_b_24
        )
        // The ViewModel outlives the activity, so after a recreation its onCreate runs again; if
        // items were already delivered, it takes its refresh branch instead of building a second
        // pager.
        lifecycle.addObserver(viewModel)
        // The other WishListStates (which tab fragment shows, dialogs, the hotel page) are
        // handled by LiveDataObserver's kind 5.
        viewModel.events.observe(this, LiveDataObserver(this, 5))
        // This is a second observer on the same events, and it only reacts to Finish.
        viewModel.events.observe(this, Observer {
            when (it) {
                is WishListState.Finish -> finish()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
