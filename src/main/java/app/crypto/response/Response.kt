/*
 * Generic Gson envelope with a nullable message, a nullable status and a nullable payload of type
 * T.
 */
package app.crypto.response

import com.google.gson.annotations.SerializedName

data class Response<T>(
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("data")
    val data: T?
)
