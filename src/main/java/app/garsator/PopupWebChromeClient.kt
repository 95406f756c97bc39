/*
 * Lets pages open new windows by creating a child WebView inside the current one and handing it
 * back through the WebViewTransport in the result message. When there is no view, or the message
 * carries no transport, the default handling runs.
 */
package app.garsator

import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebView.WebViewTransport

class PopupWebChromeClient : WebChromeClient() {
    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        return view?.takeIf { resultMsg?.obj is WebViewTransport }?.let {

            val newWebView = WebView(it.context)

            it.addView(newWebView)
            (resultMsg!!.obj as WebViewTransport).webView = newWebView
            // Sending the message completes the request, and returning true tells WebView that the
            // window was created.
            resultMsg.sendToTarget()

            true
        }?: super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
    }
}
