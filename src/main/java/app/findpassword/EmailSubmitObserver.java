/*
 * Observes LiveData for the find-password activity, with the kind given at construction choosing
 * between two reactions. Kind 0 receives a Boolean completion flag. When the flag is true, it
 * hides the keyboard and swaps the container's content for a FindPasswordFragment on the back
 * stack. Every other kind ignores the value and shows an invalid-email alert. Because the fragment
 * is on the back stack, the back-navigation branch of CodeVerificationObserver can pop it and
 * return to the email step.
 */
package app.findpassword;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.account.find_password.FindPasswordActivity;

import app.misc.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;
import app.util.ClickHelper;
import resetpassword.FindPasswordFragment;

public final class EmailSubmitObserver implements Observer {

    // Selects which of the observer callbacks this instance runs
    public final int kind;
    public final FindPasswordActivity activity;

    public EmailSubmitObserver(FindPasswordActivity activity, int i) {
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
                // A null flag fails here with the expression name rather than an unboxing error on
                // the next line.
                Intrinsics.checkNotNullExpressionValue(isComplete, "isComplete");
                // A false value does nothing, so observing an initial or reset false never
                // navigates.
                if (isComplete) {
                    KeyboardUtils.hideKeyboard(activity);
                    FindPasswordFragment resetPasswordFragment = new FindPasswordFragment();
                    FragmentManager fm = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
                    FragmentTransaction transaction = fm.beginTransaction();
                    // The four animations are enter, exit, pop-enter and pop-exit; the last two
                    // play when this transaction is popped off the back stack.
                    transaction.setCustomAnimations(R.anim.slide_enter_right, R.anim.nav_default_exit_anim,
                            R.anim.slide_enter_left, R.anim.nav_default_pop_exit_anim);
                    // The target is the container view from the activity's data binding, so the
                    // binding must already be inflated when the flag turns true.
                    transaction.replace(activity.getBinding().container.getId(), resetPasswordFragment, null);
                    // Without this entry, popBackStackImmediate would find nothing to pop and back
                    // navigation would finish the activity instead of returning to the email step.
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                return;
            default:
                AppCompatActivity activity1 = this.activity;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                ClickHelper.showAlertDialog(activity1, null,
                        activity1.getResources().getString(R.string.find_password_please_enter_a_valid_email_address),
                        DismissDialogAction.instance, null, null);
        }
    }


}
