/*
 * Shows the notification settings. It binds the activity, the view model and the current Amplify
 * user, and shows any banner state other than HIDE as a toast. On each resume it copies the system
 * notification setting into the view model. If that setting changes between two resumes, the
 * change is logged as an app_push click.
 */
package com.valrevo.staypia.ui.settings.notifications

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import ui.base.BaseActivity
import com.amplifyframework.core.Amplify
import com.valrevo.staypia.R
import com.valrevo.staypia.core.utils.ga.MyTracker
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.NotificationsBinding
import app.notifications.NotificationsBaseActivity
import app.analytics.setupToolbar

@AndroidEntryPoint
class NotificationsActivity : NotificationsBaseActivity<NotificationsBinding>() {
    val viewModel: NotificationsViewModel by viewModels()
    /**
     * Stays false until the first resume, so the first reading is stored without being logged.
     */
    private var systemSettingRead = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.run {
            lifecycleOwner = this@NotificationsActivity
            setActivity(this@NotificationsActivity)
            setViewModel(this@NotificationsActivity.viewModel)
            setUser(Amplify.Auth.getCurrentUser())

            this@NotificationsActivity.setupToolbar(toolbar, R.drawable.common_arr_back_b_24)
        }

        viewModel.bannerState.observe(this, this::onBanner)
    }

    /** Any state other than "HIDE" is shown once as a short message, then reset. */
    fun onBanner(state: String) {
        if (state == "HIDE") return
        Toast.makeText(this, state, Toast.LENGTH_SHORT).show()
        // Without the reset, LiveData would deliver the same text again when the activity observes
        // anew, for example after a rotation, and the toast would show a second time.
        viewModel.resetBanner()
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
        // Example: the first resume reads true and only stores it. The user then turns
        // notifications off in system settings and comes back. The new reading is false, which
        // differs from the stored true, so click_notification("app_push", false) is logged.
        val enabled = NotificationManagerCompat.from(this).areNotificationsEnabled()

        viewModel.systemNotificationEnabled.apply {
            // Logs a click only when the system setting differs from the last value read here.
            // The current value is stored either way.
            if (systemSettingRead && value != null && value != enabled) {
                MyTracker.MyPage.Setting.click_notification("app_push", enabled)
            }

            value = enabled
            systemSettingRead = true
        }
    }
}
