package app.binding;

import android.webkit.WebView;

import androidx.databinding.BindingAdapter;

/**
 * Loads a bound address into a WebView. A null address leaves the page as it is.
 */
public final class StringBindingUtil {
    private StringBindingUtil() {
    }

    @BindingAdapter("url")
    public static void loadUrl(WebView view, String url) {
        if (url != null) {
            view.loadUrl(url);
        }
    }
}
