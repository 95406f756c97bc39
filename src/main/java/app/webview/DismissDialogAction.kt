/*
 * Dialog callback object that dismisses whichever dialog it receives.
 */
package app.webview

import android.content.DialogInterface

object DismissDialogAction : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) { dialog.dismiss() }
}
