/*
 * IOException whose message getter always returns a fixed no-connection text.
 */
package com.valrevo.staypia.data.network

import java.io.IOException

class NetworkConnectionException : IOException() {

    override val message: String?
        get() = "No Internet Connection"
}
