/*
 * Internal dialog callback that dismisses the given dialog and nothing more; a static companion
 * field holds one shared instance.
 */
package app.findpassword

import android.content.DialogInterface
import kotlin.jvm.internal.Lambda

internal class DismissDialogListener : Lambda<Unit>(1), (DialogInterface) -> Unit {

    override fun invoke(it: DialogInterface) {
        it.dismiss()
    }

    companion object {
        @JvmField val instance = DismissDialogListener()
    }
}
