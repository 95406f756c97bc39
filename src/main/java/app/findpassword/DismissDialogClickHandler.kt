/*
 * Dialog callback that only dismisses the dialog it gets; callers can share the single instance
 * held by the companion.
 */
package app.findpassword

import android.content.DialogInterface
import kotlin.jvm.internal.Lambda

class DismissDialogClickHandler : Lambda<Unit>(1), (DialogInterface) -> Unit {

    override fun invoke(it: DialogInterface) {
        it.dismiss()
    }

    companion object {
        val instance = DismissDialogClickHandler()
    }
}
