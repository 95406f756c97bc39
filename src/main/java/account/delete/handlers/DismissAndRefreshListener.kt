package account.delete.handlers

import android.content.DialogInterface
import app.databinding.EventPoster
import com.valrevo.staypia.ui.account.delete.DeleteAccountActivity
import kotlin.jvm.internal.Lambda

class DismissAndRefreshListener(
    val activity: DeleteAccountActivity
) : Lambda<Unit>(1), (DialogInterface) -> Unit {
    /**
     * Dismisses the dialog first, then posts the view model's current event through EventPoster.
     */
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        val flag = activity.getViewModel().event
        EventPoster.postEvent(flag)
    }
}
