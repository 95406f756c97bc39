/*
 * Shows a list of reservations to choose from. The toolbar has no title, the list uses a bordered,
 * spaced item decoration, and an adapter built on the shared view model fills it. The screen
 * observes confirmedReservations, and both back and the close menu item simply finish the
 * activity.
 */
package com.valrevo.staypia.ui.main.yourpage.inquiry.reservation_list

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import com.valrevo.staypia.R
import bindingbase.BaseBindingActivity
import app.databinding.SyleTorListBindingBase as InquiryReservationListBinding
import decoration.buildDecoration
import extensions.dp
import app.signin.policy.TaggedObserver
import uf.reservation.SyleTorAdapter

class SyleTorListActivity : BaseBindingActivity<InquiryReservationListBinding>() {

    val viewModel: SyleTorListViewModel by viewModels()

    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this

        binding.viewModel = viewModel

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The decoration has borders at both top and bottom, with spacing given in dp and
        // converted to pixels through the dp extension.
        buildDecoration().apply {
            hasTopBorder = true
            hasBottomBorder = true

            setSpacing( 16.dp, 0)
        }.build().also {
            // Removed first so the decoration is never added twice
            binding.reservationList.removeItemDecoration(it)
            binding.reservationList.addItemDecoration(it)
        }

        // The adapter receives the view model itself rather than a list, so the list contents come
        // from the view model.
        SyleTorAdapter(viewModel).also {binding.reservationList.adapter = it
        }

        // Confirmed selections arrive through this LiveData, and only while the activity is
        // active.
        viewModel.confirmedReservations.observe( this, TaggedObserver(this, 9))
    }

    override fun onOptionsItemSelected( item: MenuItem ) =
        if( item.itemId == R.id.menu_close) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /**
     * This calls finish directly instead of super, so back always closes the list.
     */
    override fun onBackPressed() = finish()

    /**
     * Returning true makes the inflated close menu show in the toolbar.
     */
    override fun onCreateOptionsMenu( menu: Menu ) =
        true.also {
            menuInflater.inflate(R.menu.menu_close, menu)
        }

    companion object {

        @JvmField
        val DEFAULT_VALUE = 0
    }
}
