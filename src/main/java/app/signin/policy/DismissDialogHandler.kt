/*
 * Stateless dialog callback that dismisses the dialog it is invoked with.
 */
package app.signin.policy

import android.content.DialogInterface

object DismissDialogHandler : (DialogInterface) -> Unit {

    override fun invoke(t: DialogInterface) {
        t.dismiss()
    }
}
