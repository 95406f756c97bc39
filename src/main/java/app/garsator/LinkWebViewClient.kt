/*
 * Decides where links clicked in the web view open. A URL that starts with the landing address
 * goes out through an ACTION_VIEW intent. A URL whose host is one of a fixed set of domains, or a
 * subdomain of one, opens in HistoryWebViewActivity. Anything else falls back to default
 * WebViewClient handling, which loads it in place.
 */
package app.garsator

import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import intents.IntentUtils
import com.valrevo.staypia.ui.common.webview.webview_activity.HistoryWebViewActivity
import links.WebUrl

class LinkWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()


        if (view != null && url != null) {
            // Only a URL that begins with the landing address opens externally.
            if (url.startsWith(WebUrl.STAYPIA_LANDING.getUrl())) {
                val context = view.context
                IntentUtils.startIntent(context) {
                    this.action = Intent.ACTION_VIEW
                    setData(request!!.url)
                }
                // Returning true stops the web view from loading the URL itself.
                return true
            } else if (listOf("booking.com", "instagram.com", "youtube.com", "blog.naver.com", "brunch.co.kr", "google.com").any { hostMatches(request.url?.host, it) }) {
                HistoryWebViewActivity.start(view.context, url);
                return true;
            }
        }

        return super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * For example, "m.youtube.com" matches "youtube.com" through the dotted suffix, and
     * "YouTube.com" matches ignoring case. "notyoutube.com" does not match, because the suffix
     * needs a leading dot.
     */
    private fun hostMatches(host: String?, domain: String): Boolean {
        return host != null && (host.equals(domain, ignoreCase = true) || host.endsWith(".$domain", ignoreCase = true))
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }
}
