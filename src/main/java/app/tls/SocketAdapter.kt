/*
 * Contract for per-socket TLS helpers: report support and availability, read the selected protocol
 * and configure TLS. Trust manager lookup defaults to unsupported, giving null and false.
 */
package app.tls

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol

internal interface SocketAdapter {

    fun isSupported(sslSocket: SSLSocket): Boolean
    fun isAvailable(): Boolean
    fun getSelectedProtocol(sslSocket: SSLSocket): String?
    fun getTrustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? = null
    fun supportsTrustManager(sslSocketFactory: SSLSocketFactory): Boolean = false
    fun configureTls(sslSocket: SSLSocket, hostname: String?,
                     protocols: List<Protocol>)
}
