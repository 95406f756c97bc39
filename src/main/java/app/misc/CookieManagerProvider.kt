/*
 * Supplies WebView's shared CookieManager, fetched lazily through a factory object on first read.
 */
package app.misc

import android.webkit.CookieManager

object CookieManagerProvider {
    val cookieManager by lazy(CookieManagerFactory)

    private object CookieManagerFactory : () -> CookieManager {
        override fun invoke(): CookieManager = CookieManager.getInstance()
    }
}
