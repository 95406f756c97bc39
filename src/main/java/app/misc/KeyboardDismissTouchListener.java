/*
 * Touch listener that, on each finger-down, passes its activity to KeyboardUtils.hideKeyboard.
 */
package app.misc;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class KeyboardDismissTouchListener implements View.OnTouchListener {

    public final FragmentActivity activity;

    public KeyboardDismissTouchListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        FragmentActivity activity = this.activity;
        if (event.getAction() == MotionEvent.ACTION_DOWN) KeyboardUtils.hideKeyboard(activity);
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
