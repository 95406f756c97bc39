/*
 * LiveData observer for the inquiry fragment. Kind 0 copies a Boolean, inverted, into the category
 * ViewModel's tabVisible, and other kinds pass a one-shot event to ShowResponseDialogHandler.
 */
package app.ui.wiring;

import kotlin.jvm.internal.Intrinsics;
import app.misc.ConsumableValue;
import androidx.lifecycle.Observer;
import app.inquiry.InquiryViewModel;

public final class ToggleObserver implements Observer {
    // Selects which of the bundled observer bodies this instance runs.
    public final int kind;
    public final UserInquiryFragment owner;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                UserInquiryFragment userInquiryFragment = this.owner;
                Boolean bool = (Boolean) obj;
                UserInquiryFragment.Companion companion = UserInquiryFragment.Companion;
                Intrinsics.checkNotNullParameter(userInquiryFragment, "this$0");
                InquiryViewModel value = userInquiryFragment.getCategoryViewModel();
                // Inverts the flag, so true sets tabVisible to false and false sets it to true; a
                // null value throws when it is unboxed.
                value.tabVisible.setValue(Boolean.valueOf(!bool.booleanValue()));
                return;
            default:
                UserInquiryFragment userInquiryFragment2 = this.owner;
                ConsumableValue consumableValue = (ConsumableValue) obj;
                UserInquiryFragment.Companion companion2 = UserInquiryFragment.Companion;
                Intrinsics.checkNotNullParameter(userInquiryFragment2, "this$0");
                Intrinsics.checkNotNullExpressionValue(consumableValue, "it");
                // The handler gets the fragment so it can act from it; whether it runs is left to
                // consumeWith.
                consumableValue.consumeWith(new ShowResponseDialogHandler(userInquiryFragment2));
                return;
        }
    }

    public ToggleObserver(UserInquiryFragment userInquiryFragment, int i) {
        this.kind = i;
        this.owner = userInquiryFragment;
    }
}
