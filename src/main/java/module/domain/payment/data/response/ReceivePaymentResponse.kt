/*
 * Envelope for receiving a payment, with a nullable status, a nullable message and an Invoice
 * under data.
 */
package module.domain.payment.data.response

import com.google.gson.annotations.SerializedName

data class ReceivePaymentResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: Invoice?
)
