/*
 * Fails requests early when no network is available, and turns HTTP 408 responses into an
 * IoException with a generic message.
 */
package app.network

import android.content.Context
import app.resources3.NetworkUtils
import module.libraries.common.networkdata.IoException
import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectivityInterceptor(
    private val context: Context,
    private val noConnectionMessage: String,
    private val genericError: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Checked before proceeding, so no request is sent while offline.
        if (!NetworkUtils.isNetworkAvailable(context)){
            throw IoException(noConnectionMessage, "400", "")
        }else{
            val response = chain.proceed(chain.request())
            if(response.code == 408) {
                // Closed before throwing, since the caller never receives this response to close
                // it.
                response.close()
                throw IoException(genericError, response.code.toString(), "")
            }
            return response
        }
    }
}
