package app.net.tls

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import pj.x_2
import xj.h_2
import app.net.tls.k_2

/**
 * Socket adapter that configures ALPN and session tickets through [SSLSockets] on API 29 and above.
 */
@SuppressLint("NewApi")
class Android29SocketAdapter :
    k_2 {
    override fun a(sslSocket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(sslSocket)
    }

    @SuppressLint("NewApi")
    override fun d(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<x_2>
    ) {
        try {
            // Enable session tickets
            SSLSockets.setUseSessionTickets(sslSocket, true)

            // Parameters are read, changed and set back as a whole.
            val sslParameters = sslSocket.sslParameters
            sslParameters.applicationProtocols = h_2.c.a(protocols).toTypedArray()
            sslSocket.sslParameters = sslParameters
        } catch (e: IllegalArgumentException) {
            // SSLSockets signals an unsupported socket with IllegalArgumentException; callers
            // receive an IOException instead.
            throw IOException("Android internal error", e)
        }
    }

    @SuppressLint("NewApi")
    override fun b(sslSocket: SSLSocket): String? =
        (sslSocket.applicationProtocol)?.let {
            // An empty protocol string means none was negotiated and is reported as null.
            when (it) {
                "", null -> null
                else -> it
            }
        }

    /**
     * SSLSockets first exists on API 29, hence the version check.
     */
    override fun c(): Boolean = h_2.c.c() && Build.VERSION.SDK_INT >= 29
}
