package account.delete.handlers

import android.content.DialogInterface
import com.valrevo.staypia.ui.account.delete.DeleteAccountActivity
import kotlin.jvm.internal.Lambda

class DismissAndRefreshListener(
    val activity: DeleteAccountActivity
) : Lambda<Unit>(1), (DialogInterface) -> Unit {
    /**
     * Dismisses the dialog first, then starts the account deletion the dialog confirmed.
     */
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        activity.viewModel.deleteAccount()
    }
}
