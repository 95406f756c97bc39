/*
 * Stateless dialog callback that cancels whatever dialog it is invoked with.
 */
package app.signin.policy

import android.content.DialogInterface

object CancelDialogHandler : (DialogInterface) -> Unit {

    override fun invoke(t: DialogInterface) {
        t.cancel()
    }
}
