/*
 * A sign-in screen that reads its launch settings from intent extras, binds itself and its view
 * model to the data-binding layout, and observes the view model's loading and login-success
 * LiveData. Launcher.start writes the extras under the same keys that the lazy properties read
 * back. The loading buttons return to basic mode and the event blocker is hidden when request
 * 49281 comes back cancelled. The toolbar's home action closes the screen.
 */
package com.valrevo.staypia.ui.account.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.valrevo.staypia.R
import com.valrevo.staypia.core.utils.ga.MyScreenTracker
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.main.MainActivity
import com.valrevo.staypia.ui.view.LoadingButton
import app.databinding.SignInActivityBinding
import app.analytics.ViewUtils
import app.util2.AppUtils
import app.observer.LiveDataObserver
import app.observer.SwitchObserver
import app.account.signin.SignInActivityBase

class SignInActivity: SignInActivityBase<SignInActivityBinding>() {
    companion object Launcher {
        @JvmField val LAUNCHER: Launcher = this

        /**
         * fromActivity and pathForGA are put in as Serializable extras, and they are cast back
         * from Serializable when read, so the keys here must match the ones used by the lazy
         * properties.
         */
        fun start(context: Context, fromActivity: Class<*>,
                  type: String, pathForGA: MyTrackerAdjust.Path) {
            context.startActivity(
                Intent(context, SignInActivity::class.java)
                    .putExtra("from_activity", fromActivity)
                    .putExtra("new_intent_type", type)
                    .putExtra("path_for_ga", pathForGA)
            )
        }

        /**
         * This resets only socialButton. The instance methods below reset signInButton and
         * signUpButton, and every one of them also hides eventBlocker.
         */
        @JvmStatic
        fun resetLoadingUi(activity: SignInActivity) {
            activity.binding.socialButton.setMode(LoadingButton.LoadingMode.BASIC)
            AppUtils.makeGone(activity.binding.eventBlocker)
        }
    }

    @JvmField var dialog: AlertDialog? = null

    val viewModel: SignInViewModel by viewModels()

    /**
     * Falls back to MainActivity when the extra is missing or is not a Class. It is lazy, so the
     * intent is read only on first access, not during construction.
     */
    val fromActivity by lazy {
        intent.getSerializableExtra("from_activity") as? Class<*> ?: MainActivity::class.java
    }
    val newIntentType by lazy {
        intent.getStringExtra("new_intent_type") ?: "new_intent_type_sign_in"
    }
    val pathForGa by lazy {
        intent.getSerializableExtra("path_for_ga") as? MyTrackerAdjust.Path ?: MyTrackerAdjust.Path.MAIN
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Restore both buttons when request 49281 comes back cancelled
        if (requestCode == 49281 && resultCode == Activity.RESULT_CANCELED) {
            resetPrimaryButton()
            resetSecondaryButton()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyScreenTracker.Login.screen_view_guest()

        // The lifecycle owner lets LiveData used in the layout expressions update the views, and
        // setActivity lets the layout reach this activity.
        binding.apply {
            lifecycleOwner = this@SignInActivity
            setViewModel(this@SignInActivity.viewModel)
            setActivity(this@SignInActivity)
        }

        ViewUtils.setupToolbar(this, binding.toolbar, R.drawable.common_ar_close_24_b)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Both observers are bound to this activity's lifecycle, so they stop receiving values
        // once it is destroyed.
        viewModel.loadingState.observe(this, LiveDataObserver(this, 3))
        viewModel.loginSucceeded.observe(this, SwitchObserver(this, 4))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the home/up tap. Every other item goes to the default handling.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * eventBlocker is shared by all the buttons, so resetting one button hides it even if another
     * button is still loading.
     */
    fun resetPrimaryButton() {
        binding.signInButton.setMode(LoadingButton.LoadingMode.BASIC)
        AppUtils.makeGone(binding.eventBlocker)
    }

    fun resetSecondaryButton() {
        binding.signUpButton.setMode(LoadingButton.LoadingMode.BASIC)
        AppUtils.makeGone(binding.eventBlocker)
    }
}
