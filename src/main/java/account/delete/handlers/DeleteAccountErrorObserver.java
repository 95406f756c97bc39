/*
 * Shows alert dialogs on the delete-account activity when an observed LiveData fires. Branch 0
 * ignores the value and asks the user to confirm their password. Any other branch takes a
 * ConsumableValue error event and shows a network error dialog with a title and a message. Each
 * dialog is dismissed through a shared singleton handler.
 */
package account.delete.handlers;

import androidx.lifecycle.Observer;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.account.delete.DeleteAccountActivity;
import app.misc.ConsumableValue;
import app.util.ClickHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteAccountErrorObserver implements Observer<Object> {
    public final int branch;
    public final DeleteAccountActivity activity;

    public DeleteAccountErrorObserver(DeleteAccountActivity deleteAccountActivity, int i10) {
        this.branch = i10;
        this.activity = deleteAccountActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.branch) {
            case 0:
                DeleteAccountActivity deleteAccountActivity = this.activity;
                int i10 = DeleteAccountActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(deleteAccountActivity, "this$0");
                // No title is passed, so only the message appears.
                ClickHelper.showAlertDialog(deleteAccountActivity, null, deleteAccountActivity.getString(R.string.delete_account_please_confirm_your_password), DismissDialog.INSTANCE, null, null);
                return;
            default:
                DeleteAccountActivity deleteAccountActivity2 = this.activity;
                // The ConsumableValue is cast but not read, so the network dialog appears on every
                // emission, whether or not its content was consumed before.
                ConsumableValue consumableValue = (ConsumableValue) obj;
                int i11 = DeleteAccountActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(deleteAccountActivity2, "this$0");
                DismissDialogInterfaceHandler dismissDialogInterfaceHandler = DismissDialogInterfaceHandler.INSTANCE;
                ClickHelper.showAlertDialog(deleteAccountActivity2, deleteAccountActivity2.getString(R.string.dialog_network_error_title), deleteAccountActivity2.getString(R.string.dialog_network_error_message), dismissDialogInterfaceHandler, null, null);
                return;
        }
    }
}
