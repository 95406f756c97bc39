/*
 * Factory that recognises Conscrypt sockets by their class-name prefix and builds an
 * AndroidSocketAdapter around the socket's OpenSSLSocketImpl class. matchesSocket is a cheap name
 * test, while create walks the class hierarchy to find the class the adapter is built on.
 */
package app.net.tls

import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

/**
 * Creates a socket adapter for sockets whose class lies in the Conscrypt package.
 */
class ConscryptSocketAdapterFactory :
    DeferredSocketAdapter.Factory {
    private val packagePrefix = "com.google.android.gms.org.conscrypt"

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        // The trailing dot stops a class in a package whose name merely begins with the same text
        // from matching.
        return sslSocket::class.java.name.startsWith("$packagePrefix.")
    }

    override fun create(
        sslSocket: SSLSocket
    ): SocketAdapter {
        var socketClass: Class<*> = sslSocket::class.java

        // Walks up the superclass chain until it finds a class named OpenSSLSocketImpl. For
        // example, a socket class two levels below it is found on the third pass.
        while (true) {
            if (socketClass.simpleName == "OpenSSLSocketImpl") {
                return AndroidSocketAdapter(socketClass as Class<in SSLSocket>)
            }

            // Once past Object the superclass is null, and an AssertionError is thrown instead of
            // looping forever.
            socketClass = socketClass.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type ${sslSocket::class.java}")
        }
    }
}
