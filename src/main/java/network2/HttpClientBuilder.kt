/*
 * Wraps an OkHttp builder behind chainable setters that each return this, so calls can be strung
 * together before build.
 */
package network2

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

open class HttpClientBuilder {

    /**
     * A plain builder until setSslConfig replaces it with the pinned one.
     */
    private var builder: OkHttpClient.Builder = OkHttpClient.Builder()

    open fun addInterceptor(otherInterceptor: Interceptor): HttpClientBuilder {
        builder.addInterceptor(otherInterceptor)
        return this
    }

    open fun addInterceptors(otherInterceptors: List<Interceptor>): HttpClientBuilder {
        otherInterceptors.forEach {
            addInterceptor(it)
        }
        return this
    }

    /**
     * Each call builds a new client from the current settings.
     */
    open fun build(): OkHttpClient {
        return builder.build()
    }

    /**
     * Replaces the whole builder, so interceptors and timeouts set earlier are dropped; call this
     * first. The new builder pins the config's certificate, turns off retry on connection failure
     * and uses 60-second connect and read timeouts, which later setters can still override.
     */
    open fun setSslConfig(controllerSSL: SslConfig): HttpClientBuilder {
        builder = OkHttpClient.Builder().apply {
            certificatePinner(controllerSSL.createCertificatePinner())
            retryOnConnectionFailure(false)
            connectTimeout(60L, TimeUnit.SECONDS)
            readTimeout(60L, TimeUnit.SECONDS)
        }
        return this
    }

    open fun setConnectTimeout(timeout: Long, unit: TimeUnit): HttpClientBuilder {
        builder.connectTimeout(timeout, unit)
        return this
    }

    open fun setReadTimeout(timeout: Long, unit: TimeUnit): HttpClientBuilder {
        builder.readTimeout(timeout, unit)
        return this
    }

    open fun setWriteTimeout(timeout: Long, unit: TimeUnit): HttpClientBuilder {
        builder.writeTimeout(timeout, unit)
        return this
    }
}
