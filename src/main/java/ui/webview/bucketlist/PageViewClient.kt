/*
 * Shows the activity's progress bar when a page starts and hides it when the page finishes. It
 * also routes links clicked inside the WebView: landing links go to an ACTION_VIEW intent, listed
 * external sites open in HistoryWebViewActivity, and all other links get the default handling.
 */
package ui.webview.bucketlist

import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util2.AppUtils
import intents.IntentUtils
import com.valrevo.staypia.ui.common.webview.bucket_list_profile.WebBucketListProfileActivity
import com.valrevo.staypia.ui.common.webview.webview_activity.HistoryWebViewActivity
import links.WebUrl

class PageViewClient(private val activity: WebBucketListProfileActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        AppUtils.makeGone(activity.binding.progressBar)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        AppUtils.makeVisible(activity.binding.progressBar)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null view or a null request url falls back to super, so view is non-null in the
        // branches below.
        val url = request?.url?.toString()?.takeIf { view != null }
            ?: return super.shouldOverrideUrlLoading(view, request)
        return when {
            url.startsWith(WebUrl.STAYPIA_LANDING.getUrl()) -> {
                IntentUtils.startIntent(view!!.context) { action = Intent.ACTION_VIEW; data = request?.url }
                true
            }
            url.contains("booking.com") || url.contains("instagram.com") || url.contains("youtube.com") ||
            url.contains("blog.naver.com") || url.contains("brunch.co.kr") || url.contains("google.com") -> {
                HistoryWebViewActivity.start(view!!.context, url)
                true
            }
            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }
}
