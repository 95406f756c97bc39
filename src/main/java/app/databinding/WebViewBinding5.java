/*
 * Abstract holder for a web view dialog layout with an icon, a progress bar, a title text and a
 * WebView. It also holds a title, a url and a WebViewDialogFragment stored as viewModel, which
 * subclasses set through the abstract setters and callers read through the getters.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.webview2.WebViewDialogFragment;

public abstract class WebViewBinding5 extends ViewDataBinding {

  public final AppCompatImageView iconView;

  public final ProgressBar progressBar;

  public final AppCompatTextView titleView;

  public final WebView webView;

  protected String title;

  public String getTitle() {

      return title;

  }

  protected String url;

  public String getUrl() {

      return url;

  }

  protected WebViewDialogFragment viewModel;
  public WebViewDialogFragment getViewModel() {
      return viewModel;
  }

  public WebViewBinding5(Object bindingComponent, View root,
      AppCompatImageView iconView, ProgressBar progressBar, AppCompatTextView titleView,
      WebView webView) {
    // Zero observable slots are reserved, so none of the three values is watched for changes; they
    // change only through the setters.
    super(bindingComponent, root, 0);
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.webView = webView;
  }

  public abstract void setTitle(String title);

  public abstract void setUrl(String url);

  public abstract void setViewModel(WebViewDialogFragment viewModel);

}
