/*
 * Observes LiveData for the inquiry fragment, with kind picking one of three reactions. A Boolean
 * shows or hides the fragment's categoryDialog. One event opens the category picker through
 * ShowCategoryDialogHandler, and another shows a network error alert. Only kind 0 reads or writes
 * the categoryDialog field, so that field holds at most the latest dialog this observer created.
 */
package app.ui.wiring;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.misc.ConsumableValue;
import com.valrevo.staypia.R;
import app.util.ClickHelper;

public final class DialogObserver implements Observer {
    // Selects which of the bundled observer bodies this instance runs.
    public final int kind;
    /**
     * The fragment whose dialog field, context and strings the handlers act on.
     */
    public final UserInquiryFragment owner;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                UserInquiryFragment userInquiryFragment = this.owner;
                Boolean bool = (Boolean) obj;
                UserInquiryFragment.Companion companion = UserInquiryFragment.Companion;
                Intrinsics.checkNotNullParameter(userInquiryFragment, "this$0");
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    // Any dialog still in the field is dismissed before a new one replaces it, so
                    // a repeated TRUE does not leave an earlier dialog showing unreferenced.
                    AppCompatDialog dialog = userInquiryFragment.categoryDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    FragmentActivity activity = userInquiryFragment.getActivity();
                    // With no activity attached, the field becomes null, so a later FALSE has
                    // nothing to dismiss.
                    userInquiryFragment.categoryDialog = (AlertDialog) (activity != null ? ClickHelper.createDialog(activity) : null);
                    return;
                } else if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
                    AppCompatDialog dialog2 = userInquiryFragment.categoryDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 1:
                UserInquiryFragment userInquiryFragment2 = this.owner;
                ConsumableValue consumableValue = (ConsumableValue) obj;
                UserInquiryFragment.Companion companion2 = UserInquiryFragment.Companion;
                Intrinsics.checkNotNullParameter(userInquiryFragment2, "this$0");
                // Whether the handler runs is left to ConsumableValue.consumeWith.
                consumableValue.consumeWith(new ShowCategoryDialogHandler(userInquiryFragment2));
                return;
            default:
                UserInquiryFragment userInquiryFragment3 = this.owner;
                ConsumableValue consumableValue2 = (ConsumableValue) obj;
                UserInquiryFragment.Companion companion3 = UserInquiryFragment.Companion;
                Intrinsics.checkNotNullParameter(userInquiryFragment3, "this$0");
                // The alert appears only when consume() yields a non-null value; a null result
                // skips it.
                if (consumableValue2.consume() != null) {
                    Context requireContext = userInquiryFragment3.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // Title and message come from string resources, and DismissDialogHandler is
                    // passed as the handler for the alert's button.
                    ClickHelper.showAlertDialog(requireContext, userInquiryFragment3.getString(R.string.dialog_network_error_title), userInquiryFragment3.getString(R.string.dialog_network_error_message), DismissDialogHandler.INSTANCE, null, null);
                    return;
                }
                return;
        }
    }

    public DialogObserver(UserInquiryFragment userInquiryFragment, int i) {
        this.kind = i;
        this.owner = userInquiryFragment;
    }
}
