/*
 * File-private dialog callback that only dismisses the given dialog.
 */
package app.changepassword

import android.content.DialogInterface

private object DialogDismissListener : (DialogInterface) -> Unit {
  override fun invoke(dialog: DialogInterface) {
    dialog.dismiss()
  }
}
