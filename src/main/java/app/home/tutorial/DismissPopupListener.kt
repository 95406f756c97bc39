/*
 * Dialog callback that only dismisses the dialog it receives.
 */
package app.home.tutorial

import android.content.DialogInterface

internal object DismissPopupListener : (DialogInterface) -> Unit {

    override fun invoke(dialogInterface: DialogInterface) = dialogInterface.dismiss()
}
