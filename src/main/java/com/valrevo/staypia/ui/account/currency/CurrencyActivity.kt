/*
 * Lets the user pick a display currency from every CurrencyCode value. A tapped row goes to
 * viewModel.selectCurrency, which either saves at once or sets pendingCurrency. Here
 * pendingCurrency opens a confirmation dialog whose OK button calls saveCurrency. Any value in
 * currencySaved closes the screen. Changes to selectedCurrency go to LiveDataObserver.
 */
package com.valrevo.staypia.ui.account.currency

import currency.CurrencyAdapter
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valrevo.staypia.R
import app.currency.CurrencyActivityBase
import app.databinding.CurrencyBinding as RecyclerToolbarBinding
import com.fondesa.recyclerviewdivider.dividerBuilder
import app.model.CurrencyCode
import app.observer.LiveDataObserver
import app.analytics.setupToolbar
import extensions.dp

class CurrencyActivity : CurrencyActivityBase<RecyclerToolbarBinding>() {
  companion object {
    const val DEFAULT_FLAG = 0
  }

  val viewModel by viewModels<CurrencyViewModel>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding.setLifecycleOwner(this)
    binding.viewModel = viewModel
    binding.executePendingBindings()

    setupToolbar(binding.toolbar, R.drawable.common_arr_back_b_24)

    binding.recyclerView.run {
      // With no item animator, rows that change are redrawn without animation.
      itemAnimator = null

      adapter = CurrencyAdapter { currency -> viewModel.selectCurrency(currency) }.apply {
        // The list is fixed and holds every enum constant in declaration order.
        submitList(CurrencyCode.values().toList())
      }

      // Builds a 1dp divider in color_F5F5F5, inset 20dp from each side.
      val decoration = this@CurrencyActivity.dividerBuilder().apply {
        size(dp(1), 0)
        insetStart(dp(20))
        insetEnd(dp(20))
        color(ContextCompat.getColor(this@CurrencyActivity, R.color.color_F5F5F5))
      }.build()
      // replaces the decoration instead of stacking a second one
      removeItemDecoration(decoration)
      addItemDecoration(decoration)
    }

    // Any posted value finishes the activity, whatever it holds.
    viewModel.currencySaved.observe(this) { finish() }
    viewModel.selectedCurrency.observe(this, LiveDataObserver(this, 1))
    // Cancel only closes the dialog, so selectedCurrency and the server setting stay unchanged.
    viewModel.pendingCurrency.observe(this) { currency ->
      MaterialAlertDialogBuilder(this)
        .setTitle(currency.code)
        .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.saveCurrency(currency) }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return if (item.itemId == android.R.id.home) {
      finish()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }
}
