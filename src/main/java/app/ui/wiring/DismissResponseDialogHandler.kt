/*
 * Confirm action of ShowResponseDialogHandler's alert; it dismisses the dialog and nothing more.
 */
package app.ui.wiring

import android.content.DialogInterface

object DismissResponseDialogHandler : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
