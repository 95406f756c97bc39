/*
 * When invoked, dismisses the given dialog and does nothing else.
 */
package app.wishlist

import android.content.DialogInterface

object DismissDialogListener : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        it.dismiss()
    }
}
