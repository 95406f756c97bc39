/*
 * Internal, stateless callback that dismisses whatever dialog it receives.
 */
package app.signin.policy

import android.content.DialogInterface

internal object DismissHandler : (DialogInterface) -> Unit {

    override fun invoke(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }
}
