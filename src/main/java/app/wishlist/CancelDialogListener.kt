/*
 * Dialog callback that only dismisses the dialog it is given.
 */
package app.wishlist

import android.content.DialogInterface

object CancelDialogListener : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        it.dismiss()
    }
}
