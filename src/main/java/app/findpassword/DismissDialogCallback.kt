/*
 * Dialog callback that only dismisses the dialog passed in; the companion exposes one reusable
 * instance as a static field.
 */
package app.findpassword

import android.content.DialogInterface
import kotlin.jvm.internal.Lambda

private class DismissDialogCallback : Lambda<Unit>(1), (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        it.dismiss()
    }

    companion object {
        @JvmField val instance = DismissDialogCallback()
    }
}
