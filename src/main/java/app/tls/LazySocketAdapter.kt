/*
 * Wraps a socket adapter that is built only when first needed. The factory decides which sockets
 * match, and the first matching socket passed to a protocol or TLS call creates the delegate,
 * which later calls reuse. Support checks go straight to the factory, trust manager calls fall
 * back to the interface defaults, and availability is always reported as true.
 */
package app.tls

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol

internal class LazySocketAdapter constructor(
    private val socketAdapterFactory: SocketAdapterFactory
) : SocketAdapter {

    /**
     * Stays null until a matching socket is seen, and once set it is never replaced, even for a
     * different socket.
     */
    private var delegate: SocketAdapter? = null

    // The delegate is created on first use, once the factory accepts the socket.
    @Synchronized
    private fun getDelegate(sslSocket: SSLSocket): SocketAdapter? {
        if (delegate == null && socketAdapterFactory.matchesSocket(sslSocket)) {
            delegate = socketAdapterFactory.createAdapter(sslSocket)
        }

        return delegate
    }

    override fun isSupported(sslSocket: SSLSocket): Boolean {
        return socketAdapterFactory.matchesSocket(sslSocket)
    }

    /**
     * Gives null while no delegate exists and the socket does not match the factory.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        getDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

    override fun getTrustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? {
        return super.getTrustManager(sslSocketFactory)
    }

    override fun supportsTrustManager(sslSocketFactory: SSLSocketFactory): Boolean {
        return super.supportsTrustManager(sslSocketFactory)
    }

    override fun configureTls(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // If there is no delegate, nothing is configured and no error is raised.
        getDelegate(sslSocket)?.configureTls(sslSocket, hostname, protocols)
    }

    override fun isAvailable(): Boolean = true

    interface SocketAdapterFactory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean
        fun createAdapter(sslSocket: SSLSocket): SocketAdapter
    }
}
