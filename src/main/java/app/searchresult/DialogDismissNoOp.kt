/*
 * Dialog callback that only dismisses, used as a cancel action.
 */
package app.searchresult

import android.content.DialogInterface

object DialogDismissNoOp : (DialogInterface) -> Unit {
  override fun invoke(dialog: DialogInterface) {
    dialog.dismiss()
  }
}
