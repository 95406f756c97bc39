/*
 * Observes LiveData for the find-password activity, with the kind given at construction choosing
 * between two alerts. Kind 0 receives a Boolean. When the value is true, it shows the
 * password-updated message with a DismissAndFinishListener built around the activity as the dialog
 * callback. Every other kind ignores the value and shows the account-locked message, which is
 * dismissed through a shared listener.
 */
package app.findpassword;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.account.find_password.FindPasswordActivity;

import kotlin.jvm.internal.Intrinsics;
import app.util.ClickHelper;

public final class PasswordResetObserver implements Observer {

    // Selects which of the observer callbacks this instance runs
    public final int kind;
    public final FindPasswordActivity activity;

    public PasswordResetObserver(FindPasswordActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }
    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                FindPasswordActivity activity = this.activity;
                Boolean isComplete = (Boolean) value;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null value fails here with the expression name instead of an unboxing error in
                // the if.
                Intrinsics.checkNotNullExpressionValue(isComplete, "isComplete");
                // A false value shows nothing, so only a real success raises the dialog.
                if (isComplete)
                    ClickHelper.showAlertDialog(activity, null,
                            activity.getResources().getString(R.string.find_password_password_updated_nuse_your_new_password_to_sign_in),
                            new DismissAndFinishListener(activity), null, null);
                return;
            default:
                AppCompatActivity activity1 = this.activity;

                Intrinsics.checkNotNullParameter(activity1, "this$0");
                // The lockout message is fixed text from resources; no duration or detail comes
                // from the emitted value.
                ClickHelper.showAlertDialog(activity1, null,
                        activity1.getResources().getString(R.string.find_password_your_account_has_been_temporarily_locked_for_30_mins_due_to_multiple_invalid_login_attempts),
                        DismissDialogListener.instance, null, null);
        }
    }

}
