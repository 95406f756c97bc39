/*
 * Stateless callback that closes the dialog passed to it, nothing more.
 */
package app.observer

import android.content.DialogInterface

object DismissDialogSingletonAction : (DialogInterface) -> Unit {
    override fun invoke(p1: DialogInterface) {
        p1.dismiss()
    }
}
