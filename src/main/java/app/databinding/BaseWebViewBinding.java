/*
 * Abstract view holder for the history web view screen. The constructor stores the back, forward
 * and reload image buttons, the navigator row, the loading bar, the toolbar and the WebView as
 * final fields. mActivity and mViewModel are left for a concrete subclass to fill through the two
 * abstract setters. The 1 passed to the superclass reserves one observable slot, which
 * WebViewBinding6 uses for the view model's url LiveData.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.valrevo.staypia.ui.common.webview.webview_activity.HistoryWebViewActivity;
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewViewModel;

public abstract class BaseWebViewBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final ImageView forwardButton;
    /**
     * Filled only through setActivity(); clicks read it when they fire, so it can still be null
     * until the screen assigns it.
     */
    public HistoryWebViewActivity mActivity;
    public WebViewViewModel mViewModel;
    public final LinearLayout navigator;
    public final ProgressBar loadingIndicator;
    public final ImageView reloadButton;
    public final MaterialToolbar toolbar;
    public final WebView wvWebviewContents;

    public abstract void setActivity(HistoryWebViewActivity historyWebViewActivity);
    public abstract void setViewModel(WebViewViewModel webViewViewModel);

    public BaseWebViewBinding(Object _bindingComponent, View _root, ImageView ivBack, ImageView ivForward, ImageView ivReload, LinearLayout navigator, ProgressBar pbLoading, MaterialToolbar toolbar, WebView wvMain) {
        super(_bindingComponent, _root, 1);
        this.backButton = ivBack;
        this.forwardButton = ivForward;
        this.reloadButton = ivReload;
        this.navigator = navigator;
        this.loadingIndicator = pbLoading;
        this.toolbar = toolbar;
        this.wvWebviewContents = wvMain;
    }
}
