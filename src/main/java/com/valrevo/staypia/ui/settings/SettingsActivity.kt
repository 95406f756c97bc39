/*
 * Shows the settings screen. It binds this activity, its view model and the current Amplify user
 * into the layout, sets a back-arrow toolbar and finishes on the home button. On every resume it
 * loads the currency code into the view model's items, which the dispatcher observes. A
 * refreshEvents emission re-reads the user into the binding.
 */
package com.valrevo.staypia.ui.settings

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import ui.base.BaseActivity
import com.amplifyframework.core.Amplify
import com.valrevo.staypia.R
import com.valrevo.staypia.core.utils.ga.MyScreenTracker
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SettingsBinding
import app.analytics.setupToolbar
import io.reactivex.rxjava3.kotlin.plusAssign
import app.misc.AppSchedulers
import app.observer.ObserverDispatcher

@AndroidEntryPoint
class SettingsActivity : SettingsBaseActivity<SettingsBinding>(R.layout.activity_settings) {
    companion object
    val viewModel: SettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MyScreenTracker.MyPage.screen_view_settings()

        binding.run {
            lifecycleOwner = this@SettingsActivity
            activity = this@SettingsActivity
            viewModel = this@SettingsActivity.viewModel
            user = Amplify.Auth.getCurrentUser()

            this@SettingsActivity.setupToolbar(toolbar, R.drawable.common_arr_back_b_24)
        }

        // The posted value is ignored, so any emission, even null, makes the binding re-read the
        // user.
        viewModel.refreshEvents.observe(this, this::onRefresh)
        viewModel.items.observe(this, ObserverDispatcher(this, 23))
    }

    /** After a sign-out: the rows follow the current (now absent) user. */
    fun onRefresh(event: Any?) {
        binding.user = Amplify.Auth.getCurrentUser()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        viewModel.run {
            // This runs on every resume, so returning to this screen fetches the code again. The
            // result is set on the main scheduler because LiveData setValue must be called on the
            // main thread, and errors are only printed. The subscription goes into the view
            // model's disposables, not into this activity.
            disposables += currencyCodeRepository.getCurrencyCode()
                    .observeOn(AppSchedulers.mainScheduler)
                    .subscribe(items::setValue) { it.printStackTrace() }
        }
    }
}
