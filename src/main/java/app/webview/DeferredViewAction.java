package app.webview;

import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewViewModel;
import com.valrevo.staypia.ui.finder.FenmeFenActivity;

import app.databinding.FenmeFenBinding4;
import app.model.WishHotel2;
import functions.Action2;

/**
 * target and value are cast by type. 0 needs a WebViewViewModel and a WishHotel2. Other types need
 * a FenmeFenActivity and a CharSequence. A mismatch throws ClassCastException on run.
 */
public final class DeferredViewAction implements Action2 {
    public final Object target;
    public final Object value;
    public final int type;

    @Override
    public final void run() {
        switch (type) {
            case 0:
                WebViewViewModel webViewViewModel = (WebViewViewModel) target;
                WishHotel2 wishHotel = (WishHotel2) value;
                // The same hotel goes to the request and to its follow-up wishlist action.
                webViewViewModel.requestHotel(wishHotel, new WishlistAddAction(wishHotel));
                return;
            default:
                FenmeFenActivity fenmeFenActivity = (FenmeFenActivity) target;
                CharSequence charSequence = (CharSequence) value;
                ((FenmeFenBinding4) fenmeFenActivity.getBinding()).searchEditText.setText(charSequence);
                return;
        }
    }

    public DeferredViewAction(Object obj, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.value = obj2;
    }
}
