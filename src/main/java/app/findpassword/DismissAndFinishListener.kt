/*
 * Dialog callback that dismisses the dialog it is given and then finishes the FindPasswordActivity
 * it was built with.
 */
package app.findpassword

import android.content.DialogInterface
import com.valrevo.staypia.ui.account.find_password.FindPasswordActivity
import kotlin.jvm.internal.Lambda

private class DismissAndFinishListener(
    private val activity: FindPasswordActivity
) : Lambda<Unit>(1), (DialogInterface) -> Unit {

    override fun invoke(it: DialogInterface) {
        it.dismiss()
        activity.finish()
    }
}
