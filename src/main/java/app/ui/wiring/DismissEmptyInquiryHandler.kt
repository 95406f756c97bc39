/*
 * Confirm action for InquiryObserver's empty-inquiry alert; it just closes the dialog.
 */
package app.ui.wiring

import android.content.DialogInterface

object DismissEmptyInquiryHandler : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
