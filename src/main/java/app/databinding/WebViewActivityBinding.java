package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewViewModel;

/**
 * Holds the progress bar, toolbar and web view for the web view screen.
 */
public abstract class WebViewActivityBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final MaterialToolbar toolbar;

  public final WebView webView;

  public WebViewViewModel mViewModel;

  public WebViewActivityBinding(Object _bindingComponent, View _root,
      ProgressBar progressBar, MaterialToolbar toolbar, WebView webView) {
    // One observable local field is tracked.
    super(_bindingComponent, _root, 1);
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  /**
   * The concrete binding supplies how the view model is stored and bound.
   */
  public abstract void setViewModel(WebViewViewModel viewModel);

  public abstract void bindHost();
}
