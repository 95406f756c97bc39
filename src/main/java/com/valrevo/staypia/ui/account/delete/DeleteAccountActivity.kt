package com.valrevo.staypia.ui.account.delete

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.analytics.ViewUtils
import app.analytics.setupToolbar
import app.databinding.DeleteAccountBinding
import com.valrevo.staypia.R
import dagger.hilt.android.AndroidEntryPoint
import account.delete.handlers.AsteriskSpanStyle
import account.delete.handlers.AsteriskSpanStyleAlt
import account.delete.handlers.DeleteAccountBaseActivity
import account.delete.handlers.DeleteAccountDialogObserver
import account.delete.handlers.DeleteAccountErrorObserver
import account.delete.handlers.DeleteAccountObserver
import account.delete.handlers.DeleteAccountStateObserver
import account.delete.handlers.DeleteTypeChangeListener

/**
 * Delete account, started from the settings screen: verify (the password when signed in with
 * e-mail), choose a reason (the last one is typed in), press delete, confirm once more, and the
 * account is withdrawn and deleted; the app then opens its home screen.
 */
@AndroidEntryPoint
class DeleteAccountActivity : DeleteAccountBaseActivity<DeleteAccountBinding>() {
    val viewModel: DeleteAccountViewModel by viewModels()
    /** The progress dialog that DeleteAccountDialogObserver shows and dismisses. */
    @JvmField var appBar: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            lifecycleOwner = this@DeleteAccountActivity
            setViewModel(this@DeleteAccountActivity.viewModel)
            this@DeleteAccountActivity.setupToolbar(toolbar, R.drawable.common_arr_back_b_24)
            // The fixed reasons fill the reason text; the last one shows the field to type it in.
            optionGroup.setOnCheckedChangeListener(DeleteTypeChangeListener(this, this@DeleteAccountActivity))
            // The password title and the reason question are required: each ends in an asterisk in color_E67C36.
            thirdLabel.text = ViewUtils.buildStyledText(
                getString(R.string.delete_account_password) + " *", AsteriskSpanStyle(this@DeleteAccountActivity))
            secondLabel.text = ViewUtils.buildStyledText(
                getString(R.string.delete_account_why_are_you_leaving) + " *", AsteriskSpanStyleAlt(this@DeleteAccountActivity))
        }

        viewModel.signInState.observe(this, DeleteAccountStateObserver(this, 0))
        viewModel.proceedEvent.observe(this, DeleteAccountObserver(this, 0))
        viewModel.errorEvent.observe(this, DeleteAccountErrorObserver(this, 0))
        viewModel.emptyEvent.observe(this, DeleteAccountDialogObserver(this, 1))
        viewModel.filledEvent.observe(this, DeleteAccountStateObserver(this, 1))
        viewModel.deleting.observe(this, DeleteAccountDialogObserver(this, 0))
        viewModel.deleteCompleted.observe(this, DeleteAccountObserver(this, 1))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    companion object {
        // Read (and not used) by the screen's handlers in account.delete.handlers.
        const val DEFAULT_FLAG = 0
    }
}
