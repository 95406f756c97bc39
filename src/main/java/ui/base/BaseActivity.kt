/*
 * Base activity that inflates a data-binding layout, hides the keyboard on touches outside inputs,
 * and shows a network error alert when a local broadcast reports a connection failure. The
 * receiver is registered in onCreate, removed in onPause and re-added in onResume, with the
 * registered flag keeping these calls paired. onDestroy dismisses the alert before teardown and
 * then unbinds the layout.
 */
package ui.base

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valrevo.staypia.R
import app.misc.KeyboardUtils
import app.util.ClickHelper

/**
 * The binding exists only between onCreate() and onDestroy(). Any other access through
 * the binding getter throws.
 */
abstract class BaseActivity<T : ViewDataBinding>(private val layoutResId: Int) : AppCompatActivity() {

    /**
     * Holds the alert currently shown by networkReceiver, or null once onDestroy has cleared it.
     */
    private var errorDialog: Dialog? = null

    /**
     * Tracks whether networkReceiver is registered, so that onPause and onResume neither
     * unregister twice nor register twice.
     */
    private var registered = false

    private var _binding: T? = null

    val binding: T get() {
        return _binding
                ?: throw IllegalStateException("AppCompatActivity $this binding cannot be accessed before onCreate() or after onDestroy()")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = DataBindingUtil.setContentView(this, layoutResId)

        val view = binding.root
        KeyboardUtils.setupHideKeyboardOnTouch(this, view)

        // Set before registering, so the onResume that follows onCreate finds it true and skips a
        // second registration.
        registered = true
        // The action string must match the one in onResume, or the receiver would listen for
        // different broadcasts after a pause.
        LocalBroadcastManager.getInstance(this).registerReceiver(networkReceiver, IntentFilter("intent_filter_network_connection_error"))
    }

    override fun onDestroy() {
        // The alert is dismissed before super.onDestroy() so that no dialog window outlives the
        // activity.
        errorDialog?.dismiss()
        errorDialog = null

        super.onDestroy()

        _binding?.unbind()
        _binding = null
    }

    /**
     * Final, so subclasses cannot skip unregistering the receiver.
     */
    final override fun onPause() {
        super.onPause()

        if (registered) {
            registered = false
            LocalBroadcastManager.getInstance(this).unregisterReceiver(networkReceiver)
        }
    }

    override fun onResume() {
        super.onResume()

        if (!registered) {
            registered = true
            LocalBroadcastManager.getInstance(this).registerReceiver(networkReceiver, IntentFilter("intent_filter_network_connection_error"))
        }
    }

    // Shows the network error dialog whenever a connection failure is broadcast
    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any open alert is dismissed first, so the check below finds it not showing and a
            // repeated broadcast replaces it with one new alert.
            errorDialog?.dismiss()

            // No alert is created for an activity that is already finishing.
            if (!isFinishing) {
                if (errorDialog == null || !errorDialog!!.isShowing) {
                    errorDialog = ClickHelper.showAlertDialog(
                        this@BaseActivity,
                        null,
                        getString(R.string.network_error_data_request_failed_please_check_your_network_connection_and_try_again), {
                            // The positive action just closes the alert.
                            it.dismiss()
                        },
                        null,
                        null
                    )
                }
            }
        }
    }
}
