/*
 * Stateless singleton callback that only dismisses the dialog passed to it.
 */
package app.ui.wiring

import android.content.DialogInterface

object DismissDialogHandler : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
