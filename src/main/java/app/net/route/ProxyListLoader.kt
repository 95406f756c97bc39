package app.net.route

import app.net.HttpUrl
import java.net.Proxy

/**
 * Builds the proxy list for a selector and never returns an empty list.
 */
internal class ProxyListLoader(
  private val routeSelector: RouteSelector,
  private val proxy: Proxy?,
  private val url: HttpUrl

) : () -> List<Proxy> {
  override fun invoke(): List<Proxy> {
    // If the user specifies a proxy, try that and only that.
    if (proxy != null) return listOf(proxy)

    // If the URI lacks a host (as in "http://</"), don't call the ProxySelector.
    val uri = url.toUri()
    if (uri.host == null) return listOf(Proxy.NO_PROXY)

    // Ask the ProxySelector for the proxies to try.
    val proxiesOrNull = routeSelector.address.proxySelector.select(uri)
    // A null or empty selector result means connecting directly.
    if (proxiesOrNull.isNullOrEmpty()) return listOf(Proxy.NO_PROXY)
    return proxiesOrNull.toList()
  }
}
