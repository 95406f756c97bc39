/*
 * Holds a progress bar, a toolbar and a web view for a subclass binding, plus a view-model slot
 * read by getViewModel. The constructor stores the views as pbLoading, toolbar and
 * wvWebviewContents and reserves one observed-field slot. setViewModel and setActivity are
 * declared for the subclass.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewViewModel;

public abstract class WebViewActivityBinding extends ViewDataBinding {
  public final ProgressBar pbLoading;

  public final MaterialToolbar toolbar;

  public final WebView wvWebviewContents;

  /**
   * Not assigned in this class, so getViewModel returns null until a subclass sets it.
   */
  public WebViewViewModel mViewModel;

  public WebViewActivityBinding(Object _bindingComponent, View _root,
      ProgressBar progressBar, MaterialToolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, 1);
    this.pbLoading = progressBar;
    this.toolbar = toolbar;
    this.wvWebviewContents = webView;
  }

  public abstract void setViewModel(WebViewViewModel viewModel);

  public abstract void setActivity();

  // Kotlin callers assign viewModel as a property: through this getter it goes to setViewModel.
  public WebViewViewModel getViewModel() {
    return mViewModel;
  }
}
