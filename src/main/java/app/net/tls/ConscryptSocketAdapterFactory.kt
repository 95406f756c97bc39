package app.net.tls

import javax.net.ssl.SSLSocket
import app.net.tls.f_2
import app.net.tls.j_2
import app.net.tls.k_2

/**
 * Creates a socket adapter for sockets whose class lies in the Conscrypt package.
 */
class ConscryptSocketAdapterFactory :
    j_2.a_2 {
    private val packagePrefix = "com.google.android.gms.org.conscrypt"

    override fun a(sslSocket: SSLSocket): Boolean {
        // The trailing dot stops packages that merely share the prefix from matching.
        return sslSocket::class.java.name.startsWith("$packagePrefix.")
    }

    override fun b(
        sslSocket: SSLSocket
    ): k_2 {
        var socketClass: Class<*> = sslSocket::class.java

        // Walks up the superclasses until one is named OpenSSLSocketImpl; running past the top of
        // the hierarchy throws.
        while (true) {
            if (socketClass.simpleName == "OpenSSLSocketImpl") {
                return f_2(socketClass)
            }

            socketClass = socketClass.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type ${sslSocket::class.java}")
        }
    }
}
