/*
 * Declares a progress bar, a toolbar and a web view, plus a URL variable whose setter a subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.ui.view.FragmentToolbar;

public abstract class WebViewBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final FragmentToolbar toolbar;

    public final WebView webView;

    /**
     * The field is not final and this class never writes it, so its value depends on a subclass or
     * on direct writes.
     */
    public String url;

    public abstract void setUrl(String url);

    public WebViewBinding(
            Object bindingComponent,
            View root,
            ProgressBar progressBar,
            FragmentToolbar toolbar,
            WebView webView
    ) {
        // 0 reserves no observable field slots.
        super(bindingComponent, root, 0);
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
