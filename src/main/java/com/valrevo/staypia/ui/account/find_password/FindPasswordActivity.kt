package com.valrevo.staypia.ui.account.find_password

import android.os.Bundle
import androidx.activity.viewModels
import app.account.password.SendCodeFragment
import app.databinding.FindPasswordBinding5
import app.findpassword.FindPasswordBaseActivity
import app.misc.KeyboardUtils
import app.observer.ObserverDispatcher
import app.util.showAlertDialog
import com.valrevo.staypia.R
import dagger.hilt.android.AndroidEntryPoint
import resetpassword.FindPasswordFragment

/**
 * Find password, started from the e-mail sign-in screen. The send-code page comes first; once the
 * code is sent the reset page slides in (back returns to the send-code page), and a set password
 * ends the screen after a confirmation.
 */
@AndroidEntryPoint
class FindPasswordActivity : FindPasswordBaseActivity<FindPasswordBinding5>() {
    val viewModel: FindPasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.container.id, SendCodeFragment())
                .commit()
        }

        viewModel.isCodeSent.observe(this) { sent ->
            if (sent != true) return@observe
            KeyboardUtils.hideKeyboard(this)
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_enter_right, R.anim.slide_exit_left, R.anim.slide_enter_left, R.anim.slide_exit_right)
                .replace(binding.container.id, FindPasswordFragment())
                .addToBackStack(null)
                .commit()
        }
        viewModel.isPasswordUpdated.observe(this) { updated ->
            if (updated == true) showAlertDialog(
                message = getString(R.string.find_password_password_updated_nuse_your_new_password_to_sign_in),
                onConfirm = { it.dismiss(); finish() })
        }
        viewModel.verificationCodeErrorEvent.observe(this) {
            showAlertDialog(message = getString(R.string.find_password_you_have_entered_an_incorrect_verification_code_nplease_try_again),
                onConfirm = { dialog -> dialog.dismiss() })
        }
        viewModel.codeExpiredEvent.observe(this, ObserverDispatcher(this, 3))
        viewModel.limitExceededEvent.observe(this) {
            showAlertDialog(message = getString(R.string.find_password_your_account_has_been_temporarily_locked_for_30_mins_due_to_multiple_invalid_login_attempts),
                onConfirm = { dialog -> dialog.dismiss() })
        }
        viewModel.passwordErrorEvent.observe(this) {
            showAlertDialog(message = getString(R.string.find_password_please_enter_a_valid_email_address),
                onConfirm = { dialog -> dialog.dismiss() })
        }
        // Up arrow: back to the send-code page, or out of the screen from there.
        viewModel.backEvent.observe(this) {
            KeyboardUtils.hideKeyboard(this)
            if (!supportFragmentManager.popBackStackImmediate()) finish()
        }
    }
}
