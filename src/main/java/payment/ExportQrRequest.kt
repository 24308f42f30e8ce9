/*
 * Gson body with an amount and a session id, serialized as sessionID.
 */
package payment

import com.google.gson.annotations.SerializedName

data class ExportQrRequest(
    @SerializedName("amount")
    val amount:Long,
    @SerializedName("sessionID")
    val sessionId:String
)
