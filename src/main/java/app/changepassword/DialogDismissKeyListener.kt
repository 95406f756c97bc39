/*
 * Dialog callback whose only action is dismissing the given dialog.
 */
package app.changepassword

import android.content.DialogInterface

object DialogDismissKeyListener : (DialogInterface) -> Unit {
  override fun invoke(dialogInterface: DialogInterface) {
    dialogInterface.dismiss()
  }
}
