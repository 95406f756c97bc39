/*
 * Callable object that dismisses whichever dialog it is passed, usable as a callback.
 */
package dialog

import android.content.DialogInterface

object DismissDialog : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
