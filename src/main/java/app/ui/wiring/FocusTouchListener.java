/*
 * A single shared touch listener that, while a view has focus, stops the view's parent from taking
 * over the touch so the view handles it itself.
 */
package app.ui.wiring;

import android.view.MotionEvent;
import android.view.View;

public final class FocusTouchListener implements View.OnTouchListener {
    public static final FocusTouchListener INSTANCE = new FocusTouchListener();

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        UserInquiryFragment.Companion companion = UserInquiryFragment.Companion;
        if (view.hasFocus()) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            // On action code 8 the parent may intercept again and the event is consumed. Any other
            // event returns false, so the view's own handling still runs.
            if ((motionEvent.getAction() & 255) == 8) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            }
        }
        return false;
    }
}
