/*
 * Adds fixed JSON content headers and device headers to every request, plus any headers returned
 * by a provider that is called again for each request.
 */
package network.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor(
    private val osVersion: String,
    private val osName: String,
    private val language : String,
    private val appVersion : String,
    private val deviceId : String,
    private val imsi : String,
) : Interceptor {
    /**
     * Empty by default, so only the fixed headers are sent until setExtraHeaders is called.
     */
    private var extraHeadersProvider: () -> Map<String, String> = { emptyMap() }

    /**
     * addHeader appends rather than replaces, so a name already on the request or repeated by the
     * provider is sent with both values.
     */
    private fun addHeaders(request: Request): Request = request.newBuilder().apply {
        addHeader("Accept", "application/json")
        addHeader("Content-Type", "application/json; charset=UTF-8")
        addHeader("osVersion", osVersion)
        addHeader("osName", osName)
        addHeader("Accept-Language", language)
        addHeader("appVersion", appVersion)
        addHeader("deviceId", deviceId)
        addHeader("imsi", imsi)

        extraHeadersProvider.invoke()?.forEach {
            addHeader(it.key, it.value)
        }
    }.build()

    /**
     * Returns this interceptor so the call can be chained while building the client.
     */
    fun setExtraHeaders(maps: () -> Map<String, String>): HeaderInterceptor {
        this.extraHeadersProvider = maps
        return this
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(addHeaders(chain.request()))
    }

}
