/*
 * Chrome client for HistoryWebViewActivity that serves popup-window requests and drives the page
 * loading bar. A request whose message holds a WebViewTransport gets a new WebView nested inside
 * the opener, returned through that transport. Other requests go to the base class. Progress
 * updates feed the activity's loadingIndicator, and reaching 100 refreshes the navigation buttons.
 */
package app.webview

import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.valrevo.staypia.ui.common.webview.webview_activity.HistoryWebViewActivity

class HistoryWebChromeClient(private val activity: HistoryWebViewActivity) : WebChromeClient() {

    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        if (view != null) {
            // Evaluates to the opener view itself, or null when the message or its object is
            // missing or not a transport.
            val wv = (resultMsg?.obj as? WebView.WebViewTransport)?.run { view }
            // Only when the message carries a WebViewTransport.
            if (wv != null) {
                // The popup view uses the opener's context and is attached as a child of the
                // opener.
                val newView = WebView(wv.context).apply {
                    wv.addView(this)
                }
                // Register the new WebView to WebView Transport.
                val transport = resultMsg!!.obj as WebView.WebViewTransport
                transport.webView = newView
                // Sending the message hands the new view back to the WebView; returning true
                // reports that a window was created.
                resultMsg.sendToTarget()
                return true
            }
        }
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        activity.binding.loadingIndicator.setProgress(newProgress)

        // Page finished loading
        if (newProgress == 100) {
            // 100 is the top of the 0–100 progress range, so the page is treated as fully loaded
            // here.
            activity.updateNavigationButtons()
        }
    }
}
