/*
 * Shows the host dialog's progress bar when a page starts loading and hides it when the page
 * finishes. It reads the bar through the host's binding on each call, so that binding must exist
 * whenever the WebView calls back.
 */
package app.webview2

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util2.AppUtils

class WebLoadingClient(private val host: WebViewDialogFragment) : WebViewClient() {
    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?,
    ) {
        super.onPageStarted(view, url, favicon)
        with(host.binding.progressBar) {
            AppUtils.makeVisible(this)
        }
    }

    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        super.onPageFinished(view, url)
        with(host.binding.progressBar) {
            AppUtils.makeGone(this)
        }
    }
}
