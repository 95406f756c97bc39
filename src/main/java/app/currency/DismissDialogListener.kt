/*
 * A stateless singleton callback that only dismisses the dialog it receives.
 */
package app.currency

import android.content.DialogInterface

object DismissDialogListener : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
