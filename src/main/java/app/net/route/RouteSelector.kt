/*
 * Holds route-selection state for one address: the proxy list is loaded at construction and
 * nextProxyIndex walks through it, while failed routes still count as remaining. Selection steps
 * through a fixed route list in order.
 */
package app.net.route

import app.net.Address
import app.net.Call
import app.net.EventListener
import app.net.Route
import app.net.RouteDatabase
import java.net.InetSocketAddress
import java.net.Proxy

internal class RouteSelector(
  val address: Address,
  val routeDatabase: RouteDatabase,
  val call: Call,
  val eventListener: EventListener,
) {
  /* The applicable proxies to try. */
  var proxies: List<Proxy> = listOf()

  /* The current list of addresses this instance is trying. */
  var inetSocketAddresses: List<InetSocketAddress> = listOf()

  val failedRoutes = mutableListOf<Route>()

  var nextProxyIndex = 0

  /**
   * ProxyListLoader reads address through this selector; address is a constructor property, so it
   * is already set here.
   */
  init {
    val url = address.url
    val proxy = address.proxy
    proxies = ProxyListLoader(this, proxy, url).invoke()
    nextProxyIndex = 0
  }

  fun hasNext(): Boolean {
    // Stays true while failed routes remain, even after every proxy is used.
    return hasNextProxy() || failedRoutes.isNotEmpty()
  }

  fun hasNextProxy(): Boolean = nextProxyIndex < proxies.size

  /** A list of routes to attempt in order. */
  class Selection(
    val routes: List<Route>,
  ) {
    var nextIndex = 0

    fun hasNext(): Boolean = nextIndex < routes.size

    fun next(): Route {
      if (!hasNext()) throw NoSuchElementException()
      // Post-increment: the first call returns routes[0] and moves nextIndex to 1.
      return routes[nextIndex++]
    }
  }
}
