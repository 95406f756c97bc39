/*
 * Applies shared WebView setup and teardown. configure turns on JavaScript and DOM storage, blocks
 * script-opened windows, disables caching and clears any existing cache, accepts third-party
 * cookies, installs the given clients and registers the Adjust bridge, returning the same WebView
 * for chaining. release undoes these registrations and destroys the view, so it must be the last
 * call on that WebView.
 */
package app.webbridge

import android.annotation.SuppressLint
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.adjust.sdk.webbridge.AdjustBridge
import com.valrevo.staypia.StaypiaApp
import timber.log.Timber

/**
 * WebView 공통 설정 (JS 활성화, 쿠키, WebViewClient)
 */
object WebViewConfigurer {
	@SuppressLint("SetJavaScriptEnabled")
	fun configure(
		webView: WebView,
		client: WebViewClient?,
		chromeClient: WebChromeClient?,
	): WebView {
		webView.overScrollMode = WebView.OVER_SCROLL_NEVER
		webView.isFocusable = true
		webView.isFocusableInTouchMode = true

		val settings: WebSettings = webView.settings
		settings.javaScriptEnabled = true
		settings.setJavaScriptCanOpenWindowsAutomatically(false)
		settings.setSupportMultipleWindows(false)
		settings.loadWithOverviewMode = true
		settings.useWideViewPort = true
		settings.cacheMode = WebSettings.LOAD_NO_CACHE
		settings.domStorageEnabled = true
		webView.clearCache(true)

		val cookieManager = CookieManager.getInstance()
		cookieManager.setAcceptThirdPartyCookies(webView, true)

		webView.webViewClient = client
		webView.webChromeClient = chromeClient

		try {
			// Failures of the application-context cast or of registration are logged rather than
			// thrown, so setup still returns a usable WebView.
			AdjustBridge.registerAndGetInstance(webView.context.applicationContext as StaypiaApp, webView)
		} catch (e: Exception) {
			Timber.e(e)
		}
		return webView
	}

	/**
	 * WebView 리소스 해제
	 */
	fun release(webView: WebView, interfaceName: String?) {
		webView.webChromeClient = null
		// A null name skips interface removal.
		interfaceName?.let { webView.removeJavascriptInterface(it) }
		try {
			AdjustBridge.unregister()
		} catch (e: Exception) {
			Timber.e(e)
		}
		webView.destroy()
	}
}
