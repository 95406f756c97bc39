/*
 * Runs one of two history web view actions by type: type 0 hides the navigator layout in the page
 * binding, and other types finish the activity. Exceptions are logged instead of thrown.
 */
package app.webview;

import android.widget.LinearLayout;

import com.valrevo.staypia.ui.common.webview.webview_activity.HistoryWebViewActivity;

import app.databinding.BaseWebViewBinding;
import app.util2.AppUtils;
import logging.Logger;

public final class WebViewNavigatorAction implements Runnable {
    public final HistoryWebViewActivity activity;
    public final int type;

    public WebViewNavigatorAction(HistoryWebViewActivity historyWebViewActivity, int i) {
        this.type = i;
        this.activity = historyWebViewActivity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                try {
                    // The binding must be a BaseWebViewBinding; otherwise the cast fails and the
                    // error is only logged.
                    LinearLayout navigator = ((BaseWebViewBinding) activity.getBinding()).navigator;
                    AppUtils.makeGone(navigator);
                } catch (Exception e) {
                    Logger.instance.error(e);
                }
                return;
            default:
                try {
                    activity.finish();
                } catch (Exception e) {
                    Logger.instance.error(e);
                }
                return;
        }
    }
}
