/*
 * Stops the parent of the touched view from intercepting touch events while the binding's
 * emailInput has focus, and hands control back for a single action code.
 */
package account.delete.handlers;

import android.view.MotionEvent;
import android.view.View;

import app.databinding.DeleteAccountBinding;
import com.valrevo.staypia.ui.account.delete.DeleteAccountActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FocusTouchListener implements View.OnTouchListener {
    public final DeleteAccountBinding binding;

    public FocusTouchListener(DeleteAccountBinding deleteAccountBinding) {
        this.binding = deleteAccountBinding;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        DeleteAccountBinding deleteAccountBinding = this.binding;
        int i10 = DeleteAccountActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(deleteAccountBinding, "$this_apply");
        // Without focus on emailInput, the event is left unconsumed and the parent may intercept
        // as usual.
        if (!deleteAccountBinding.emailInput.hasFocus()) {
            return false;
        }
        // Keep the parent from stealing touches while the input is focused
        view.getParent().requestDisallowInterceptTouchEvent(true);
        // Only an action whose low eight bits equal 8 releases the parent and consumes the event;
        // every other action returns false with the parent still blocked.
        if ((motionEvent.getAction() & 255) != 8) {
            return false;
        }
        view.getParent().requestDisallowInterceptTouchEvent(false);
        return true;
    }
}
