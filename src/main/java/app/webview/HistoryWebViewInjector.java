/*
 * Context-available listener that injects a HistoryWebViewBaseActivity at most once, by fetching
 * its generated component and calling inject through HistoryWebViewEntryPoint.
 */
package app.webview;

import android.content.Context;

import com.valrevo.staypia.ui.common.webview.webview_activity.HistoryWebViewActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class HistoryWebViewInjector implements OnContextAvailableListener {
    public final HistoryWebViewBaseActivity activity;

    public HistoryWebViewInjector(HistoryWebViewBaseActivity historyWebViewBaseActivity) {
        this.activity = historyWebViewBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HistoryWebViewBaseActivity baseActivity = activity;
        // The flag is set before injecting, so any later context callback on the same activity
        // does nothing.
        if (!baseActivity.injected) {
            baseActivity.injected = true;
            HistoryWebViewEntryPoint historyWebViewEntryPoint = (HistoryWebViewEntryPoint) baseActivity.generatedComponent();
            // The cast throws ClassCastException unless the activity is a HistoryWebViewActivity.
            HistoryWebViewActivity historyWebViewActivity = (HistoryWebViewActivity) baseActivity;
            historyWebViewEntryPoint.inject();
        }
    }
}
