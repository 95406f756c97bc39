/*
 * Reacts to LiveData changes on the delete-account activity by showing or dismissing dialogs. With
 * branch 0 the value is a Boolean: true replaces the activity's appBar dialog with a new one from
 * ClickHelper.createDialog, and false only dismisses the current one. Any other branch ignores the
 * value and shows an alert asking the user to pick a reason for leaving.
 */
package account.delete.handlers;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.account.delete.DeleteAccountActivity;
import app.util.ClickHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteAccountDialogObserver implements Observer<Object> {
    public final int branch;
    public final DeleteAccountActivity activity;

    public DeleteAccountDialogObserver(DeleteAccountActivity deleteAccountActivity, int i10) {
        this.branch = i10;
        this.activity = deleteAccountActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The branch fixed at construction picks the behaviour: 0 toggles the dialog and every
        // other value shows the reason prompt.
        switch (this.branch) {
            case 0:
                DeleteAccountActivity deleteAccountActivity = this.activity;
                Boolean bool = (Boolean) obj;
                int i10 = DeleteAccountActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(deleteAccountActivity, "this$0");
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    // Any earlier dialog is dismissed before the field is overwritten, so two true
                    // values in a row still leave only one dialog open.
                    Dialog dialog = deleteAccountActivity.appBar;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    deleteAccountActivity.appBar = (AlertDialog) ClickHelper.createDialog(deleteAccountActivity);
                    return;
                } else if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
                    Dialog dialog2 = deleteAccountActivity.appBar;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                    return;
                }
                // A null value matches neither constant and leaves the current dialog as it is.
                return;
            default:
                DeleteAccountActivity deleteAccountActivity2 = this.activity;
                int i11 = DeleteAccountActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(deleteAccountActivity2, "this$0");
                ClickHelper.showAlertDialog(deleteAccountActivity2, null, deleteAccountActivity2.getString(R.string.delete_account_select_why_you_want_to_leave), DismissDialogAction.INSTANCE, null, null);
                return;
        }
    }
}
