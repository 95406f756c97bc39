/*
 * One-argument dialog callback that only dismisses the dialog it receives; the companion holds one
 * shared instance.
 */
package app.findpassword

import android.content.DialogInterface
import kotlin.jvm.internal.Lambda

private class DismissDialogAction : Lambda<Unit>(1), (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        it.dismiss()
    }

    companion object {
        @JvmField val instance = DismissDialogAction()
    }
}
