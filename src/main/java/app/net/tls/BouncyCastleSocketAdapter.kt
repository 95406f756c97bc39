/*
 * OkHttp socket adapter for BouncyCastle JSSE sockets. It writes ALPN protocol names into a
 * socket's BC parameters and reads back the negotiated protocol. The companion FACTORY lets a
 * deferred adapter build this adapter only once a matching BouncyCastle socket turns up.
 */
package app.net.tls

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

class BouncyCastleSocketAdapter :
    SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Sockets of any other type are left unchanged instead of failing the cast.
        if (matchesSocket(sslSocket)) {
            (sslSocket as BCSSLSocket).parameters = (sslSocket.parameters)
                .apply {
                    applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
                }
        }
    }

    /**
     * Expects a BCSSLSocket that has already been matched, because the cast here is unchecked and
     * any other socket type throws ClassCastException.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        (sslSocket as BCSSLSocket).applicationProtocol
            ?.let {
                // An empty protocol name is treated like no protocol and yields null.
                when (it) {
                    "", null -> null
                    else -> it
                }
            }

    /**
     * Support depends on BouncyCastlePlatform, not on the socket passed in.
     */
    override fun isSupported(): Boolean = BouncyCastlePlatform.isSupported

    companion object {
        val FACTORY: DeferredSocketAdapter.Factory =
            object : DeferredSocketAdapter.Factory {
                // Accepts BouncyCastle sockets only while BouncyCastlePlatform.isSupported holds.
                override fun matchesSocket(sslSocket: SSLSocket): Boolean =
                    BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket

                // Each call builds a new adapter that holds no state, and the socket argument is
                // not used.
                override fun create(sslSocket: SSLSocket): SocketAdapter =
                    BouncyCastleSocketAdapter()
            }
    }
}
