/*
 * Observes one-shot events for the inquiry fragment. Kind 0 hands the event to
 * OpenReservationListHandler, and every other kind hands it to ShowSubmittedDialogHandler, both
 * bound to the owning fragment.
 */
package app.ui.wiring;

import kotlin.jvm.internal.Intrinsics;
import app.misc.ConsumableValue;
import androidx.lifecycle.Observer;

public final class FragmentObserver implements Observer {
    // Selects which of the bundled observer bodies this instance runs.
    public final int kind;
    /**
     * The fragment passed to each handler so it can act from that fragment.
     */
    public final UserInquiryFragment owner;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                UserInquiryFragment userInquiryFragment = this.owner;
                ConsumableValue consumableValue = (ConsumableValue) obj;
                UserInquiryFragment.Companion companion = UserInquiryFragment.Companion;
                Intrinsics.checkNotNullParameter(userInquiryFragment, "this$0");
                // Whether the handler runs is left to ConsumableValue.consumeWith.
                consumableValue.consumeWith(new OpenReservationListHandler(userInquiryFragment));
                return;
            default:
                UserInquiryFragment userInquiryFragment2 = this.owner;
                ConsumableValue consumableValue2 = (ConsumableValue) obj;
                UserInquiryFragment.Companion companion2 = UserInquiryFragment.Companion;
                Intrinsics.checkNotNullParameter(userInquiryFragment2, "this$0");
                Intrinsics.checkNotNullExpressionValue(consumableValue2, "it");
                // Unlike kind 0, this branch checks that the event itself is non-null before
                // handing it to the handler.
                consumableValue2.consumeWith(new ShowSubmittedDialogHandler(userInquiryFragment2));
                return;
        }
    }

    public FragmentObserver(UserInquiryFragment userInquiryFragment, int i) {
        this.kind = i;
        this.owner = userInquiryFragment;
    }
}
