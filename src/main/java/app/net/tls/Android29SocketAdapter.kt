/*
 * OkHttp socket adapter that uses the platform SSLSockets API on Android 29 and later to turn on
 * TLS session tickets and set ALPN protocol names, then reads back the negotiated protocol.
 * isSupported limits the adapter to Android at API 29 or higher, and matchesSocket limits it to
 * sockets that SSLSockets accepts.
 */
package app.net.tls

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter

/**
 * Socket adapter that configures ALPN and session tickets through [SSLSockets] on API 29 and above.
 */
@SuppressLint("NewApi")
class Android29SocketAdapter :
    SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(sslSocket)
    }

    @SuppressLint("NewApi")
    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        try {
            // Enable session tickets
            SSLSockets.setUseSessionTickets(sslSocket, true)

            // The parameters are read, changed and written back, because the socket applies new
            // parameters only through the setter.
            val sslParameters = sslSocket.sslParameters
            // Platform.alpnProtocolNames turns the OkHttp protocol list into ALPN name strings.
            sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            sslSocket.sslParameters = sslParameters
        } catch (e: IllegalArgumentException) {
            // SSLSockets reports a socket it does not support with IllegalArgumentException.
            // Rethrowing it as IOException makes the connection attempt fail as an ordinary I/O
            // error.
            throw IOException("Android internal error", e)
        }
    }

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        (sslSocket.applicationProtocol)?.let {
            // An empty string means ALPN was not used and is mapped to null, so callers get null
            // both before a handshake and when no protocol was agreed.
            when (it) {
                "", null -> null
                else -> it
            }
        }

    /**
     * SuppressLint only silences lint, so this runtime check is what keeps SSLSockets from being
     * called below API 29, where it does not exist.
     */
    override fun isSupported(): Boolean = Platform.isAndroid && Build.VERSION.SDK_INT >= 29
}
