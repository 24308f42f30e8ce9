/*
 * The status/message envelope that ErrorResponseInterceptor parses from response bodies.
 */
package app.network

import com.google.gson.annotations.SerializedName

data class NetworkResponse(
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String
)
