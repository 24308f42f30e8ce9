/*
 * Gson model that carries one invoice id, read from the JSON key invoiceID.
 */
package module.domain.payment.data.response

import com.google.gson.annotations.SerializedName

data class Invoice(
    @SerializedName("invoiceID")
    val invoiceId: String?
)
