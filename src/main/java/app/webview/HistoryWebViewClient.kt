/*
 * Web view client for HistoryWebViewActivity that shows the loading indicator when a page starts
 * and hides it when it finishes. It also decides which navigations leave the WebView. Non-web
 * schemes are parsed as intent URIs and opened in another app, falling back to the store page of
 * the intent's package. URLs under the landing address are sent out as a VIEW intent. Every other
 * URL, and any launch that fails, is left for the WebView to load.
 */
package app.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util2.AppUtils
import com.valrevo.staypia.ui.common.webview.webview_activity.HistoryWebViewActivity
import intents.IntentUtils
import links.WebUrl

class HistoryWebViewClient(private val activity: HistoryWebViewActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Hides the indicator whose progress HistoryWebChromeClient fills; onPageStarted shows it
        // again on the next load.
        AppUtils.makeGone(activity.binding.loadingIndicator)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        AppUtils.makeVisible(activity.binding.loadingIndicator)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // The url is null when the request, its url or the view is null, and those cases get
        // default handling; from here on view is known to be non-null.
        val url = request?.url?.toString()?.takeIf { view != null }
            ?: return super.shouldOverrideUrlLoading(view, request)

        when {
            // Any scheme other than http, https or javascript lands here, for example intent: or
            // market: links; this branch is checked first, so the landing check below only sees
            // web URLs.
            !url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("javascript:") -> {
                // A string that cannot be parsed as an intent URI gets default handling; a parsed
                // intent that IntentUtils reports as not launchable falls through to the default
                // return at the end.
                val intent = runCatching { Intent.parseUri(url, Intent.URI_INTENT_SCHEME) }.getOrNull()
                    ?: return super.shouldOverrideUrlLoading(view, request)
                if (IntentUtils.isLaunchable(intent)) {
                    return try {
                        // Only the intent's data string is reused, wrapped in a plain ACTION_VIEW
                        // intent rather than launching the parsed intent itself.
                        val uri = Uri.parse(intent.dataString)
                        val launchIntent = Intent(Intent.ACTION_VIEW, uri)
                        view!!.context.startActivity(launchIntent)
                        true
                    } catch (e: ActivityNotFoundException) {
                        // When no app handles the link, opens the store page for the intent's
                        // package; no package, or no store app, returns false.
                        intent.`package`?.let { packageName ->
                            val uri = Uri.parse("market://details?id=$packageName")
                            val marketIntent = Intent(Intent.ACTION_VIEW, uri)
                            try {
                                view!!.context.startActivity(marketIntent)
                                true
                            } catch (ignored: ActivityNotFoundException) {
                                false
                            }
                        } ?: false
                    } catch (e: Throwable) {
                        // Any other failure returns false, so the WebView proceeds with the URL
                        // itself.
                        false
                    }
                }
            }
            url.startsWith(WebUrl.STAYPIA_LANDING.getUrl()) -> {
                // The original request Uri is opened outside the WebView, and true stops the
                // WebView from loading it.
                IntentUtils.startIntent(view!!.context) {
                    action = Intent.ACTION_VIEW
                    data = request?.url
                }
                return true
            }
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
