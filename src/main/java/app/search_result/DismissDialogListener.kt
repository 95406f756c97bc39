/*
 * A stateless dialog callback that only dismisses the dialog it receives.
 */
package app.search_result

import android.content.DialogInterface

object DismissDialogListener : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }

}
