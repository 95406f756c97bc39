package com.valrevo.staypia.ui.account.delete

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.analytics.setupToolbar
import app.databinding.DeleteAccountBinding
import app.util.showAlertDialog
import app.util.showConfirmDialog
import com.valrevo.staypia.R
import dagger.hilt.android.AndroidEntryPoint
import account.delete.handlers.DeleteAccountBaseActivity

/**
 * Delete account, started from the settings screen: choose a reason (the last one is typed in),
 * confirm the password when signed in with e-mail, confirm once more, and the account is
 * withdrawn and deleted.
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
            optionGroup.setOnCheckedChangeListener { _, checkedId ->
                val reason = when (checkedId) {
                    R.id.rb_delete_type_1 -> R.string.delete_account_trouble_getting_started
                    R.id.rb_delete_type_2 -> R.string.delete_account_don_t_find_staypia_useful
                    R.id.rb_delete_type_3 -> R.string.delete_account_privacy_concerns
                    R.id.rb_delete_type_4 -> R.string.delete_account_created_a_second_account
                    else -> null
                }
                card.visibility = if (reason == null) View.VISIBLE else View.GONE
                this@DeleteAccountActivity.viewModel.passwordText.value = reason?.let { getString(it) } ?: ""
                this@DeleteAccountActivity.viewModel.setCheckedAgree(true)
            }
        }

        viewModel.proceedEvent.observe(this) {
            showConfirmDialog(
                message = getString(R.string.delete_account_do_you_really_want_to_delete_your_account),
                positive = getString(android.R.string.ok) to { dialog -> dialog.dismiss(); viewModel.deleteAccount() },
                negative = getString(android.R.string.cancel) to { dialog -> dialog.dismiss() })
        }
        viewModel.errorEvent.observe(this) { event ->
            if (event.consume() != null) showAlertDialog(
                message = getString(R.string.delete_account_please_confirm_your_password),
                onConfirm = { dialog -> dialog.dismiss() })
        }
        viewModel.deleteCompleted.observe(this) {
            showAlertDialog(
                message = getString(R.string.delete_account_account_successfully_deleted),
                onConfirm = { dialog -> dialog.dismiss(); goHome() })
        }
    }

    /** Signed out now: the app starts over at its home screen. */
    private fun goHome() {
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        finish()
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
