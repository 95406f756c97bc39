/*
 * Stateless dialog callback whose only action is dismissing the dialog interface it receives.
 */
package account.delete.handlers

import android.content.DialogInterface
import kotlin.jvm.internal.Lambda

object DismissDialogInterfaceHandler : Lambda<Unit>(1), (DialogInterface) -> Unit {
    override fun invoke(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }
}
