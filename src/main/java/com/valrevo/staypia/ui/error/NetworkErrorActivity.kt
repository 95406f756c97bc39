/*
 * Shows a network error screen whose layout is data-bound to this activity. Back must be pressed
 * twice within two seconds to close every activity in the task.
 */
package com.valrevo.staypia.ui.error

import android.os.Bundle
import ui.base.BaseActivity
import com.valrevo.staypia.R
import app.databinding.NetworkErrorActivityBinding as ActivityNetworkErrorBinding
import app.analytics.ViewUtils as ToastUtils

class NetworkErrorActivity : BaseActivity<ActivityNetworkErrorBinding>(R.layout.activity_network_error) {

    private var lastBackPressTime: Long = 0


    override fun onBackPressed() {
        // lastBackPressTime starts at 0, so the first press always shows the toast. For example, a
        // press at 10000 ms stores that time, and a second press at 11500 ms gives 1500 < 2000,
        // which finishes the task.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            finishAffinity()
        } else {
            val message = getString(R.string.main_click_back_button_again_to_finish)
            ToastUtils.showToast(this, message)
            lastBackPressTime = System.currentTimeMillis()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.activity = this
    }
}
