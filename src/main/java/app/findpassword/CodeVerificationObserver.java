/*
 * Observes LiveData for the find-password activity, with the kind given at construction choosing
 * between two reactions. Kind 0 hides the keyboard and steps back one screen, finishing the
 * activity when there is no screen to return to. Every other kind shows an alert with the
 * incorrect-verification-code message. Neither branch reads the emitted value.
 */
package app.findpassword;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.account.find_password.FindPasswordActivity;

import app.misc.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;
import app.util.ClickHelper;

public final class CodeVerificationObserver implements Observer {

    // Selects which of the observer callbacks this instance runs
    public final int kind;
    public final FindPasswordActivity activity;

    public CodeVerificationObserver(FindPasswordActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }
    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                FindPasswordActivity activity = this.activity;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                KeyboardUtils.hideKeyboard(activity);
                // popBackStackImmediate returns false when the back stack is empty, so finish runs
                // only when the email screen was never replaced by a pushed fragment.
                if (activity.getSupportFragmentManager().popBackStackImmediate()) return;
                activity.finish();
                return;
            default:
                AppCompatActivity activity1 = this.activity;

                Intrinsics.checkNotNullParameter(activity1, "this$0");
                // Title and the last two arguments are null; only the message and a shared dismiss
                // callback are supplied.
                ClickHelper.showAlertDialog(activity1, null,
                        activity1.getResources().getString(R.string.find_password_you_have_entered_an_incorrect_verification_code_nplease_try_again),
                        DismissDialogCallback.instance, null, null);
        }
    }

}
