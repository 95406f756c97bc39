/*
 * Confirm callback for a dialog: it dismisses the dialog, then clears the session through the
 * change-password view model's repository, with completion going to ViewModelRunnable and errors
 * to ErrorHandlers.DEFAULT on the main scheduler.
 */
package app.changepassword

import android.content.DialogInterface
import functions.ErrorHandlers
import app.misc.AppSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import account.delete.handlers.ViewModelRunnable

internal class ChangePasswordConfirmListener(private val fragment: ChangePasswordFragment) :
  (DialogInterface) -> Unit {
  override fun invoke(dialog: DialogInterface) {
    dialog.dismiss()
    val viewModel = fragment.changePasswordViewModel
    // The subscription is kept in the view model's disposables.
    viewModel.disposables.plusAssign(
      viewModel.repository.clearSession()
        .observeOn(AppSchedulers.mainScheduler)
        .subscribe(ViewModelRunnable(viewModel, 2), ErrorHandlers.DEFAULT))
  }
}
