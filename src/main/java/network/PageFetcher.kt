/*
 * Fetches a web page and parses it into an HTML Document with Jsoup. The companion also builds an
 * SSL socket factory and reports any setup failure to the crash reporter before rethrowing it.
 */
package network

import app.crash.CrashReporter
import org.jsoup.Jsoup
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import org.jsoup.nodes.Document

class PageFetcher {

    companion object {

        /**
         * Jsoup performs a blocking GET and parses the response. It throws IOException on network
         * or HTTP errors, so on Android it must run off the main thread.
         */
        fun fetch(url: String): Document {
            val getConfig = Jsoup.connect(url)

            return getConfig.get()
        }

        private fun createSslSocketFactory(): SSLSocketFactory {
            try {
                // Null key managers and null trust managers make the context use the platform
                // defaults. A fresh SecureRandom seeds it.
                return SSLContext.getInstance("SSL").apply {
                    init(null, null, SecureRandom())
                }.socketFactory
            } catch (e: NoSuchAlgorithmException) {
                // Both setup failures are reported first, then rethrown wrapped in a
                // RuntimeException, so callers receive an unchecked exception.
                CrashReporter.report(e)
                throw RuntimeException("Failed to create a SSL socket factory", e)
            } catch (e: KeyManagementException) {
                CrashReporter.report(e)
                throw RuntimeException("Failed to create a SSL socket factory", e)
            }
        }

        internal class TrustAllManager : X509TrustManager {
            override fun checkClientTrusted(certs: Array<X509Certificate>, authType: String) {
            }

            override fun checkServerTrusted(certs: Array<X509Certificate>, authType: String) {
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
        }
    }
}
