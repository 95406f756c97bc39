package com.valrevo.staypia.ui.account.find_password

import android.os.Bundle
import androidx.activity.viewModels
import app.account.password.SendCodeFragment
import app.databinding.FindPasswordBinding5
import app.findpassword.CodeVerificationObserver
import app.findpassword.EmailSubmitObserver
import app.findpassword.FindPasswordBaseActivity
import app.findpassword.PasswordResetObserver
import app.observer.ObserverDispatcher
import dagger.hilt.android.AndroidEntryPoint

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

        viewModel.isCodeSent.observe(this, EmailSubmitObserver(this, 0))
        viewModel.isPasswordUpdated.observe(this, PasswordResetObserver(this, 0))
        viewModel.verificationCodeErrorEvent.observe(this, CodeVerificationObserver(this, 1))
        // The expired-code alert.
        viewModel.passwordErrorEvent.observe(this, ObserverDispatcher(this, 3))
        viewModel.limitExceededEvent.observe(this, PasswordResetObserver(this, 1))
        // Up arrow: back to the send-code page, or out of the screen from there.
        viewModel.backEvent.observe(this, CodeVerificationObserver(this, 0))
    }
}
