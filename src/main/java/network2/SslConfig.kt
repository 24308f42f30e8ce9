/*
 * Loads one X.509 certificate from a raw resource and derives from it a key store, trust managers,
 * a TLS socket factory and an OkHttp certificate pinner. Factory.create picks the resource from
 * the security config's development flag and then calls init. init must run before
 * createCertificatePinner, because only init sets the certificate. The helpers wrapped in try turn
 * their listed checked exceptions into null, and the next step takes that null as its input.
 */
package network2

import android.content.Context
import crypto.SecurityConfig
import java.io.IOException
import java.io.InputStream
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.UnrecoverableKeyException
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import okhttp3.CertificatePinner
import resources.R

open class SslConfig {

    private var socketFactory: SSLSocketFactory? = null
    private var trustManagers: Array<TrustManager>? = null
    /**
     * Set only by loadKeyStore after a successful parse; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var certificate: Certificate

    open val productionResId = R.raw.ssl_certificate_production
    /**
     * Equals productionResId unless a subclass overrides it, so a development config loads the
     * production certificate by default.
     */
    open val resId = productionResId
    open val host = "*.gateway.example"

    private fun parseCertificate(openRawResource: InputStream): Certificate {
        val cf = CertificateFactory.getInstance("X.509")
        return cf.generateCertificate(openRawResource)
    }

    private fun openRawResource2(context: Context, rawResourcePath: Int): InputStream {
        return context.resources.openRawResource(rawResourcePath)
    }

    /**
     * init always passes an empty password here; any of the three caught exceptions yields null.
     */
    private fun createKeyManagers(
        keyStore: KeyStore?,
        password: String
    ): Array<KeyManager>? {
        return try {
            val keyManagerFactory = KeyManagerFactory.getInstance("X509")
            keyManagerFactory.init(keyStore, password.toCharArray())
            keyManagerFactory.keyManagers
        } catch (exception: NoSuchAlgorithmException) {
            null
        } catch (exception: UnrecoverableKeyException) {
            null
        } catch (exception: KeyStoreException) {
            null
        }

    }

    /**
     * Loading with a null stream creates an empty in-memory key store, which then holds the parsed
     * certificate as a trusted entry under the alias ca.
     */
    private fun loadKeyStore(inputStream: InputStream): KeyStore? {
        return try {
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            keyStore.load(null, null)

            certificate = parseCertificate(inputStream)
            keyStore.setCertificateEntry("ca", certificate)

            keyStore
        } catch (ex: KeyStoreException) {
            null
        } catch (ex: IOException) {
            null
        } catch (ex: CertificateException) {
            null
        } catch (ex: NoSuchAlgorithmException) {
            null
        }

    }

    private fun createSocketFactory(keyManagers: Array<KeyManager>?, trustManagers: Array<TrustManager>?): SSLSocketFactory? {
        return try {
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustManagers, SecureRandom())
            // The factory is kept in the socketFactory field as well as returned.
            socketFactory = sslContext.socketFactory
            socketFactory
        } catch (exception: KeyManagementException) {
            null
        } catch (exception: NoSuchAlgorithmException) {
            null
        }

    }

    private fun createTrustManagers(keyStore: KeyStore?): Array<TrustManager>? {
        return try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(keyStore)

            trustManagers = trustManagerFactory.trustManagers
            trustManagers
        } catch (exception: NoSuchAlgorithmException) {
            null
        } catch (exception: KeyStoreException) {
            null
        }

    }

    fun createCertificatePinner(): CertificatePinner {
        // The pin is a SHA-256 hash of the certificate's public key, and the pinner requires that
        // hash for hosts matching the host pattern.
        val hash = CertificatePinner.pin(certificate)
        return CertificatePinner.Builder()
            .add(host, hash)
            .build()
    }

    fun init(context: Context, rawResourceId: Int) {
        // use closes the stream whether or not parsing succeeds. A failed load leaves keyStore
        // null, and the key and trust steps then receive null.
        val certStream = openRawResource2(context, rawResourceId)
        var keyStore: KeyStore?
        certStream.use { stream ->
            keyStore = loadKeyStore(stream)
        }

        createSocketFactory(
            createKeyManagers(keyStore, ""),
            createTrustManagers(keyStore)
        )
    }

    companion object Factory {

        fun create(context: Context, coreSecurity: SecurityConfig): SslConfig {
            val controller = SslConfig()
            val resId = if (coreSecurity.isDevelopment()) controller.resId else controller.productionResId
            controller.init(context, resId)
            return controller
        }
    }

}
