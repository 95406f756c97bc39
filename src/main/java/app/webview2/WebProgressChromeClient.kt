/*
 * Copies each progress value the WebView reports, from 0 to 100, into the host dialog's progress
 * bar.
 */
package app.webview2

import android.webkit.WebChromeClient
import android.webkit.WebView

class WebProgressChromeClient(private val host: WebViewDialogFragment) : WebChromeClient() {
    override fun onProgressChanged(
        view: WebView?,
        newProgress: Int,
    ) {
        super.onProgressChanged(view, newProgress)
        host
            .binding
            .progressBar
            .progress = newProgress
    }
}
