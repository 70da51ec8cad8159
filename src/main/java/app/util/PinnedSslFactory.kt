/*
 * Builds the trust manager and the TLS socket factory once, in the constructor. They are exposed
 * as plain JVM fields, so Java callers can pass the matching pair together.
 */
package app.util

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The TLS setup of the app's HTTP clients: a socket factory and the trust manager it checks server
 * certificates with, both from the platform's trust store. Throws if the platform has none.
 */
class PinnedSslFactory {
    @JvmField
    val trustManager: X509TrustManager

    @JvmField
    val socketFactory: SSLSocketFactory

    init {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null key store makes the factory load the platform's default trust store.
        factory.init(null as KeyStore?)
        trustManager = factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        // Null key managers and random source leave those to the provider's defaults; only the
        // trust side is fixed to trustManager.
        socketFactory = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }.socketFactory
    }
}
