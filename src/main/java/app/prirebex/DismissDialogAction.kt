/*
 * A single shared instance, usable as a dialog button callback, that dismisses the dialog it
 * receives.
 */
package app.prirebex

import android.content.DialogInterface

object DismissDialogAction : Function1<DialogInterface, Unit> {

    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
