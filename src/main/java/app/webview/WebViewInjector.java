/*
 * Injects a WebViewBaseActivity once when its context becomes available: it flips the injected
 * flag, takes the generated component as a WebViewEntryPoint and calls inject.
 */
package app.webview;

import android.content.Context;

import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class WebViewInjector implements OnContextAvailableListener {
    public final WebViewBaseActivity activity;

    public WebViewInjector(WebViewBaseActivity webViewBaseActivity) {
        this.activity = webViewBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        WebViewBaseActivity baseActivity = activity;
        if (!baseActivity.injected) {
            baseActivity.injected = true;
            WebViewEntryPoint webViewEntryPoint = (WebViewEntryPoint) baseActivity.generatedComponent();
            // The cast throws ClassCastException unless the activity is a WebViewActivity, and
            // inject does not run.
            WebViewActivity webViewActivity = (WebViewActivity) baseActivity;
            webViewEntryPoint.inject();
        }
    }
}
