/*
 * Confirm action of ShowSubmittedDialogHandler's alert; it only closes the dialog.
 */
package app.ui.wiring

import android.content.DialogInterface

object DismissSubmittedDialogHandler : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
