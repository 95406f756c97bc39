/*
 * Dialog callback that does nothing but dismiss the dialog it is given.
 */
package app.webview

import android.content.DialogInterface

object DismissDialogAction2 : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
