package app.net.tls

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket
import pj.x_2
import xj.c_2
import xj.h_2
import app.net.tls.j_2
import app.net.tls.k_2

class BouncyCastleSocketAdapter :
    k_2 {
    override fun a(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

    override fun d(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<x_2>
    ) {
        // Sockets that are not BCSSLSocket are left untouched.
        if (a(sslSocket)) {
            (sslSocket as BCSSLSocket).parameters = (sslSocket.parameters)
                .apply {
                    applicationProtocols = h_2.c.a(protocols).toTypedArray()
                }
        }
    }

    /**
     * Casts without a check, so only BCSSLSocket instances may be passed; an empty protocol
     * becomes null.
     */
    override fun b(sslSocket: SSLSocket): String? =
        (sslSocket as BCSSLSocket).applicationProtocol
            ?.let {
                when (it) {
                    "", null -> null
                    else -> it
                }
            }

    override fun c(): Boolean = c_2.e

    companion object {
        val FACTORY: j_2.a_2 =
            object : j_2.a_2 {
                // Accepts BouncyCastle sockets only while c_2.e holds.
                override fun a(sslSocket: SSLSocket): Boolean =
                    c_2.e && sslSocket is BCSSLSocket

                // A new adapter per socket is cheap because it holds no state.
                override fun b(sslSocket: SSLSocket): k_2 =
                    BouncyCastleSocketAdapter()
            }
    }
}
