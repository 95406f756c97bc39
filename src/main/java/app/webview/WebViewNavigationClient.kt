/*
 * WebViewClient for WebViewActivity that shows its loading bar while a page loads and decides
 * which links leave the web view. Links with non-web schemes are parsed as intents, and their data
 * URI is opened in another app, falling back to a store page. The app's landing URL is sent out as
 * a view intent, and links to a fixed set of hosts open in HistoryWebViewActivity. Every other
 * link is left to the default handling.
 */
package app.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.valrevo.staypia.ui.common.webview.webview_activity.HistoryWebViewActivity
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity
import intents.IntentUtils.isLaunchable as isResolvable
import intents.IntentUtils.startIntent
import links.WebUrl
import app.util2.makeGone
import app.util2.makeVisible
import java.net.URISyntaxException

class WebViewNavigationClient(
    private val activity: WebViewActivity,
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.binding.pbLoading.makeGone()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.binding.pbLoading.makeVisible()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null view or request leaves url null, so the call goes straight to the default
        // handling at the end.
        val url = if (view != null) request?.url?.toString() else null
        if (url != null) {
            // Non-web schemes are parsed as intents and their data is opened explicitly.
            if (!(url.startsWith("http://") || url.startsWith("https://") || url.startsWith("javascript:"))) {
                // An unparsable URI returns false, which lets the WebView try to load it itself.
                val intent = try { Intent.parseUri(url, Intent.URI_INTENT_SCHEME) } catch (e: URISyntaxException) { return false }
                // Intents that cannot be resolved fall through to the default handling.
                if (isResolvable(intent)) {
                    try {
                        val url = Uri.parse(intent.dataString)
                        // Only the intent's data is reused, in a new browsable ACTION_VIEW intent,
                        // rather than launching the parsed intent as it is.
                        val act = Intent(Intent.ACTION_VIEW, url)
                        act.addCategory(Intent.CATEGORY_BROWSABLE)
                        view!!.context.startActivity(act)
                        return true
                    } catch (ignored: ActivityNotFoundException) {
                        // No app handles the link: fall back to the package's store page.
                        val pkg = intent.`package`
                        if (pkg != null) {
                            val url = Uri.parse("market://details?id=" + pkg)
                            val act = Intent(Intent.ACTION_VIEW, url)
                            try { view!!.context.startActivity(act) } catch (e: ActivityNotFoundException) { return false }
                            return true
                        }
                        return false
                    } catch (ignored: Throwable) {
                        return false
                    }
                }
            } else {
                when {
                    url.startsWith(WebUrl.STAYPIA_LANDING.getUrl()) -> {
                        startIntent(view!!.context) {
                            action = Intent.ACTION_VIEW
                            data = request?.url
                        }
                        return true
                    }

                    url.contains("booking.com") ||
                            url.contains("instagram.com") ||
                            url.contains("youtube.com") ||
                            url.contains("blog.naver.com") ||
                            url.contains("brunch.co.kr") ||
                            url.contains("google.com") -> {
                        HistoryWebViewActivity.start(view!!.context, url)
                        return true
                    }
                }
            }
        }
        // Plain http and https links that match none of the cases above end up here.
        return super.shouldOverrideUrlLoading(view, request)
    }

}
