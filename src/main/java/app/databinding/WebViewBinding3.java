package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewViewModel;

/**
 * Base of the binding for the web view screen.
 */
public abstract class WebViewBinding3 extends ViewDataBinding {
    public final ProgressBar pbLoading;

    public final MaterialToolbar toolbar;

    public final WebView wvWebviewContents;

    @Nullable
    protected WebViewViewModel mViewModel;

    protected WebViewBinding3(Object bindingComponent, View root, ProgressBar pbLoading, MaterialToolbar toolbar, WebView webView) {
        super(bindingComponent, root, 1);
        this.pbLoading = pbLoading;
        this.toolbar = toolbar;
        this.wvWebviewContents = webView;
    }

    public abstract void setViewModel(@Nullable WebViewViewModel viewModel);

    public abstract void setActivity();

    @Nullable
    public WebViewViewModel getViewModel() {
        return mViewModel;
    }
}
