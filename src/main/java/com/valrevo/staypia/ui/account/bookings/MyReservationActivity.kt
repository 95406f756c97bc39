/*
 * Shows the user's bookings as a row of tabs under a back-arrow toolbar and records a booking
 * screen view each time the activity is created. Tab labels come from a string array and the first
 * label starts selected. What happens when a tab is picked is left to ReservationTabListener and
 * the base activity. The toolbar's home arrow and the back button both just finish the activity.
 */
package com.valrevo.staypia.ui.account.bookings

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import com.valrevo.staypia.R
import com.valrevo.staypia.core.utils.ga.MyScreenTracker
import app.databinding.TabbedFragmentBinding
import app.myreservation.BaseMyReservationActivity
import app.myreservation.ReservationTabListener
import app.analytics.setupToolbar

class MyReservationActivity : BaseMyReservationActivity<TabbedFragmentBinding>() {
  companion object {}

  var tabsReady = false

  private val viewModel by viewModels<MyReservationViewModel>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    MyScreenTracker.Booking.screen_view_booking()

    tabsReady = false

    // The listener is attached before any tab exists, so adding the first tab with setSelected
    // true already reaches it as a selection; attaching it after the loop would miss that first
    // selection.
    binding.tabLayout.addOnTabSelectedListener(ReservationTabListener(this))
    resources.getStringArray(R.array.your_booking_tab).forEachIndexed { index, text ->
      binding.tabLayout.addTab(binding.tabLayout.newTab().setText(text), index == 0)
    }

    binding.setLifecycleOwner(this)
    binding.executePendingBindings()

    setupToolbar(binding.toolbar, R.drawable.common_arr_back_b_24)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return if (item.itemId == android.R.id.home) {
      finish()
      true
    } else super.onOptionsItemSelected(item)
  }

  override fun onBackPressed() {
    finish()
  }
}
