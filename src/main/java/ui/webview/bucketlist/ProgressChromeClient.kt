/*
 * Feeds page load progress into the activity's progress bar. It serves requests to open a window
 * by creating a child WebView inside the requesting one.
 */
package ui.webview.bucketlist

import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.valrevo.staypia.ui.common.webview.bucket_list_profile.WebBucketListProfileActivity

class ProgressChromeClient(private val activity: WebBucketListProfileActivity) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // WebView reports progress from 0 to 100, which is mirrored straight into the progress bar.
        activity.binding.progressBar.progress = newProgress
    }

    override fun onCreateWindow(
        view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?
    ): Boolean {
        // When there is no view, or the message carries no WebViewTransport, the request goes to
        // the default WebChromeClient handling.
        return if (view == null) {
            super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
        } else {
            view.takeIf { resultMsg?.obj is WebView.WebViewTransport }?.run {
                // 새 창 생성
                val newWebView = WebView(this.context)
                this.addView(newWebView)
                // web view transport 처리
                val transport = resultMsg!!.obj as WebView.WebViewTransport
                // The page's new window loads in newWebView once the transport holds it and the
                // message is sent back. Returning true reports that a window was created.
                transport.webView = newWebView
                resultMsg.sendToTarget()
                true
            } ?: super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
        }
    }
}
